/*
 * Bridges a ProgressCallback to an Rx emitter: progress is dropped, errors pass straight through,
 * and completion emits true, then ends the stream.
 */
package app.template.picker

import app.editor.adjust.ProgressCallback
import io.reactivex.ObservableEmitter

class BitmapSaveCallback(
    private val owner: ObservableEmitter<Boolean>
) : ProgressCallback {
    override fun onProgress(d: Double) {
        // nothing to do here
    }

    override fun onError(e: Exception) {
        owner.onError(e)
    }

    override fun onComplete() {
        owner.onNext(true)
        owner.onComplete()
    }
}
