package app.media

import app.editor.adjust.ProgressCallback

/**
 * Forwards composer callbacks to the request's callback.
 * onTick keeps the default implementation of ProgressCallback.
 */
class ComposerCallbackForwarder(
    private val request: VideoComposeRequest
) : ProgressCallback {
    /**
     * Each call goes straight to request.callback on the caller's thread, with no filtering or
     * buffering.
     */
    override fun onComplete() = request.callback.onComplete()
    override fun onProgress(progress: Double) = request.callback.onProgress(progress)
    override fun onError(e: Exception) = request.callback.onError(e)
}
