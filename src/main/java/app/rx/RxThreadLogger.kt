/*
 * Logs the current thread's name for each item; the item itself is never logged.
 */
package app.rx

import app.utils.logd
import io.reactivex.functions.Consumer

object RxThreadLogger : Consumer<Any> {

    override fun accept(o: Any) {
        logd("Rx doOnNext: ${Thread.currentThread().name}")
    }
}
