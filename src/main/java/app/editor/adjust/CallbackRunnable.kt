/*
 * Wraps a Kotlin lambda as a Runnable so it can be posted to a Handler.
 */
package app.editor.adjust

class CallbackRunnable(private val callback: () -> Unit) : Runnable {

    override fun run() {
        callback()
    }
}
