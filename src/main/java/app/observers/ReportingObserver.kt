package app.observers

import io.reactivex.observers.DisposableObserver

/**
 * Both overrides are empty, so subclasses only need to override the callbacks they use.
 */
abstract class ReportingObserver<T> : DisposableObserver<T>() {

    // Nothing to do on completion
    override fun onComplete() { }

    // Errors are ignored
    override fun onError(exception: Throwable) { }

}
