/*
 * Bridges RenderTask events to the owner's callback, posting each one to the main thread. When
 * encoding finishes, the new video is published. On Android 10 and later, the IS_PENDING flag on
 * the MediaStore row is cleared; before that, the media scanner is asked to index the file path.
 * Completion is posted only after that step has been started.
 */
package app.editor.adjust

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.media.GalleryPaths
import app.media.QuietScanListener
import app.render.RenderTask
import org.jalrovan.presentation.ui.appmain.App

internal class VideoEncodeListener(
    private val owner: EncodeVideoLambda,
    private val uri: Uri,
    private val videoPath: String
) : RenderTask.Listener {

    /**
     * A new main-looper Handler is made for each event, and progress values pass through
     * unchanged.
     */
    override fun onEncodeProgress(progress: Double) {
        Handler(Looper.getMainLooper()).post(CallbackRunnable {
            owner.callback.onProgress(progress)
        })
    }

    override fun onEncodeFinished() {
        // Clears the IS_PENDING=1 that VideoFileCreator set when it inserted the row.
        if (SDK_INT > Build.VERSION_CODES.P) {
            val videoValues = ContentValues()
            videoValues.put(MediaStore.Video.Media.IS_PENDING, 0)
            App.ctx.contentResolver.update(uri, videoValues, null, null)
        } else {
            MediaScannerConnection.scanFile(
                App.ctx,
                arrayOf(videoPath),
                arrayOf(GalleryPaths.GallerySaver.videoMimeType),
                QuietScanListener
            )
        }
        Handler(Looper.getMainLooper()).post(CallbackRunnable {
            owner.callback.onComplete()
        })
    }

    override fun onEncodeError(e: Exception) {
        Handler(Looper.getMainLooper()).post(CallbackRunnable {
            owner.callback.onError(e)
        })
    }
}
