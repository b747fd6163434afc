/*
 * Logs the current thread's name for each item; MainMainTransformer attaches it with doOnNext.
 */
package app.rx

import app.utils.logd
import io.reactivex.functions.Consumer

object ThreadLogger : Consumer<Any> {

    override fun accept(o: Any) {
        logd("Rx doOnNext: ${Thread.currentThread().name}")
    }
}
