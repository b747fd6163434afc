package app.usecase

import app.utils.applySchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

abstract class SingleUseCase<T, in Params> {

    /**
     * Passes the built source through applySchedulers to subscriber, then registers subscriber with
     * disposables.
     */
    fun execute(arg: Params, disposables: CompositeDisposable, subscriber: DisposableObserver<T>) {
        buildObservable(arg).applySchedulers()
            .subscribe(subscriber)
        disposables.add(subscriber)
    }

    abstract fun buildObservable(arg: Params): Observable<T>

}
