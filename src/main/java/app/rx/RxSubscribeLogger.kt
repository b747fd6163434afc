/*
 * Logs the Disposable handed over at subscription via logd; IoMainTransformer attaches it with
 * doOnSubscribe.
 */
package app.rx

import app.utils.logd
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object RxSubscribeLogger : Consumer<Disposable> {

    override fun accept(o: Disposable) {
        logd("Rx subscribe: $o")
    }

}
