package app.edit.main

/**
 * Stands for the one-argument reference EditorViewModel::onSilentError; invoking it only prints
 * the stack trace.
 */
class SilentErrorHandler(val receiver: EditorViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
