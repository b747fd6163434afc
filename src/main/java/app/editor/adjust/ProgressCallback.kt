/*
 * Receives completion, progress and errors, plus optional ticks; onTick does nothing unless
 * overridden.
 */
package app.editor.adjust

interface ProgressCallback {
    fun onComplete()
    fun onProgress(progress: Double)
    fun onTick(progress: Double) = Unit
    fun onError(e: Exception)
}
