/*
 * Offers one shared transformer that moves subscription to the RxJava IO scheduler and delivers
 * items on the Android main thread. It attaches the Rx-prefixed item, subscribe and error loggers,
 * plus the complete and dispose actions from IoMainActions.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.IoMainActions

/**
 * Transformer that subscribes on the IO thread and observes on the main thread.
 */
object IoMainTransformer : ObservableTransformer<Any, Any> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(RxThreadLogger)
            .doOnComplete(IoMainActions.onComplete)
            .doOnSubscribe(RxSubscribeLogger)
            .doOnDispose(IoMainActions.onDispose)
            .doOnError(RxErrorLogger)
}
