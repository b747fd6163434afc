package app.ui.rx;

public abstract class LoggingSubscriber<T> extends r.a.q.a<T> {
    /**
     * Errors are only printed to the stack trace and never rethrown, so subscribers built on this
     * class keep running after a failure.
     */
    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void a() {

    }
}
