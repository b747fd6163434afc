/*
 * Prints the stack trace of any Throwable it is given; suited to an error handler.
 */
package app.editor.adjust

object ErrorPrinter : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
