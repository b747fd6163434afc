package app.usecase

import r.a.d
import r.a.q.a

abstract class SingleUseCase<T, in Params> {

    /**
     * Passes the built source through r.a.m.a.a.b to subscriber, then registers subscriber with
     * disposables.
     */
    fun execute(arg: Params, disposables: r.a.n.a, subscriber: a<T>) {
        r.a.m.a.a.b(buildObservable(arg))
            .a(subscriber)
        disposables.c(subscriber)
    }

    abstract fun buildObservable(arg: Params): d<T>

}
