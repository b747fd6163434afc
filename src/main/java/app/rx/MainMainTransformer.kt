/*
 * Offers one shared transformer that keeps both subscription and delivery on the Android main
 * thread. It attaches the unprefixed ThreadLogger, SubscribeLogger and ErrorLogger, plus the
 * complete and dispose actions from MainMainActions.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.MainMainActions

/**
 * Transformer that subscribes and observes on the main thread.
 */
object MainMainTransformer : ObservableTransformer<Any, Any> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> =
        upstream.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ThreadLogger)
            .doOnComplete(MainMainActions.onComplete)
            .doOnSubscribe(SubscribeLogger)
            .doOnDispose(MainMainActions.onDispose)
            .doOnError(ErrorLogger)

}
