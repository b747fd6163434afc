/*
 * Adapts stream callbacks to two hooks: each item goes to onSuccess, and both completion and error
 * lead to onFinish, which does not receive the Throwable.
 */
package app.core.presentation.utils.events

import app.observers.ReportingObserver

/**
 * Hands each result to onSuccess; onFinish runs when the stream ends, by completion or by an
 * error.
 */
abstract class ResultObserver<T> : ReportingObserver<T>() {

    abstract fun onSuccess(result: T)

    open fun onFinish() {}

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onComplete() {
        onFinish()
    }

    override fun onError(exception: Throwable) {
        onFinish()
    }
}
