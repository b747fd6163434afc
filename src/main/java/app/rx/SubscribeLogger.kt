/*
 * Logs the Disposable passed at subscription; MainMainTransformer attaches it with doOnSubscribe.
 */
package app.rx

import app.utils.logd
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object SubscribeLogger : Consumer<Disposable> {

    override fun accept(o: Disposable) {
        logd("Rx subscribe: $o")
    }

}
