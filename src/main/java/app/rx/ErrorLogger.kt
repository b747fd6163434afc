/*
 * Logs each Rx error's string form via logd; the error is not rethrown.
 */
package app.rx

import app.utils.logd
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logd("Rx on error: $t")
    }

}
