package app.rx

import io.reactivex.ObservableTransformer

/** The two scheduler transformers, typed for the stream they are applied to. */
object RxUtils {

    /** Subscribes on IO and observes on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> =
        IoMainTransformer as ObservableTransformer<T, T>

    /** Subscribes and observes on the main thread, where the store is used. */
    @Suppress("UNCHECKED_CAST")
    fun <T> applyObservableUiSchedulers(): ObservableTransformer<T, T> =
        MainMainTransformer as ObservableTransformer<T, T>
}
