/*
 * Base RxJava observer that prints the stack trace of any error and ignores completion, leaving
 * onNext to subclasses.
 */
package app.ui.rx;

import io.reactivex.observers.DisposableObserver;

public abstract class LoggingSubscriber<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
