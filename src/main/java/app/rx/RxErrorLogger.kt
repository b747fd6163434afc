/*
 * Logs each Rx error's string form via logd; IoMainTransformer attaches it with doOnError.
 */
package app.rx

import app.utils.logd
import io.reactivex.functions.Consumer

object RxErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logd("Rx on error: $t")
    }

}
