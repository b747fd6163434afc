package app.observers

import r.a.q.a

/**
 * Both overrides are empty, so subclasses only need to override the callbacks they use.
 */
open class ReportingObserver<T> : a<T>() {

    // Nothing to do on completion
    override fun a() { }

    // Errors are ignored
    override fun a(exception: Throwable) { }

}
