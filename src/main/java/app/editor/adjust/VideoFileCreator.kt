/*
 * Creates the gallery entry for a new MP4 and starts encoding the item into it. The file name is a
 * timestamped name plus .mp4. On Android 10 and later, the row gets a relative DCIM path and a
 * pending flag. Before that, the pictures directory is created if needed and the absolute path
 * goes into the DATA column. The returned content Uri and the path go to EncodeVideoLambda, whose
 * listener later clears the pending flag or scans the file.
 */
package app.editor.adjust

import android.content.ContentValues
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import app.effect.model.GalleryItem
import app.media.GalleryPaths
import app.media.NameGenerator
import org.jalrovan.presentation.ui.appmain.App
import java.io.File

object VideoFileCreator {

    /**
     * Inserts a MediaStore row first and encodes into it. If the insert returns null, nothing is
     * encoded and callback gets the error.
     */
    fun createVideo(item: GalleryItem, callback: ProgressCallback) {
        val encodeVideo = EncodeVideoLambda(item, callback)
        val fileName = GalleryPaths.createTimestampedName() + ".mp4"
        // The absolute path is stored in the row only before Android 10, but it is passed to the
        // encoder on every version.
        val videoPath = GalleryPaths.GallerySaver.picturesPath + fileName
        val videoValues = ContentValues()
        videoValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
        videoValues.put(MediaStore.Video.Media.MIME_TYPE, GalleryPaths.GallerySaver.videoMimeType)
        if (SDK_INT > Build.VERSION_CODES.P) {
            videoValues.put(MediaStore.Video.Media.RELATIVE_PATH, GalleryPaths.GallerySaver.dcimPath)
            videoValues.put(MediaStore.Video.Media.IS_PENDING, 1)
        } else {
            // Before Android 10 the directory must exist, because the row points at a concrete
            // file path.
            val f = File(GalleryPaths.GallerySaver.picturesPath)
            if (!f.exists()) {
                f.mkdirs()
            }
            videoValues.put(MediaStore.Video.Media.DATA, videoPath)
        }
        // From Android 10 on, the primary external volume's content Uri is used; before that, the
        // legacy external Uri is used.
        val uri = if (SDK_INT > Build.VERSION_CODES.P) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val outputUri = App.ctx.contentResolver.insert(uri, videoValues)
        if (outputUri != null) {
            encodeVideo(outputUri, videoPath)
        } else {
            callback.onError(Exception("The video could not be added to the gallery"))
        }
    }
}
