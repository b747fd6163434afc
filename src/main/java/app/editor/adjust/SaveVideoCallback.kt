/*
 * Chains two progress phases into one callback. The first phase fills 0 to 0.5. When it completes,
 * a copy of the item pointing at the intermediate video file is encoded again through
 * VideoFileCreator, filling 0.5 to 1. The intermediate file is deleted when the second phase ends
 * either way, before the outer callback is told.
 */
package app.editor.adjust

import android.net.Uri
import app.effect.model.GalleryItem
import java.io.File

internal class SaveVideoCallback(
    private val callback: ProgressCallback,
    private val item: GalleryItem,
    private val videoPath: String
) : ProgressCallback {

    override fun onProgress(progress: Double) {
        // Halving maps the first phase into 0 to 0.5; for example, 0.4 becomes 0.2.
        callback.onProgress(progress / 2)
    }

    override fun onComplete() {
        // A copy is used so the original item keeps its path and photo flag.
        val clone = item.copy()
        clone.galleryUriPath = Uri.fromFile(File(videoPath)).toString()
        clone.isPhoto = false
        VideoFileCreator.createVideo(clone, object : ProgressCallback {

            override fun onProgress(progress: Double) {
                // Example: 0.4 in the second phase is reported as 0.7.
                callback.onProgress(progress / 2 + 0.5)
            }

            override fun onComplete() {
                // A failed delete is only printed, so completion is still reported.
                runCatching {
                    File(videoPath).delete()
                }.onFailure {
                    it.printStackTrace()
                }
                callback.onComplete()
            }

            override fun onError(e: Exception) {
                runCatching {
                    File(videoPath).delete()
                }.onFailure {
                    it.printStackTrace()
                }
                callback.onError(e)
            }
        })
    }

    override fun onError(e: Exception) {
        callback.onError(e)
    }
}
