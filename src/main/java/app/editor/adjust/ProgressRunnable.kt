/*
 * Wraps one progress report for a callback as a Runnable that can be posted to a thread.
 */
package app.editor.adjust

class ProgressRunnable(private val callback: ProgressCallback, private val progress: Double) : Runnable {

    override fun run() {
        callback.onProgress(progress)
    }
}
