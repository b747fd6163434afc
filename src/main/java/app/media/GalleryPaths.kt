/*
 * Saves a bitmap as a JPEG in the shared media store so it appears in the device gallery.
 * GallerySaver builds its target locations from appName, which it inherits through NameGenerator.
 * saveBitmap inserts a MediaStore row, streams the compressed image into it, and then makes it
 * visible. On API levels above P it does this by clearing the pending flag; on older levels it
 * asks the media scanner to index the absolute file path, and SilentScanListener ignores the scan
 * result.
 */
package app.media

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import org.jalrovan.presentation.ui.appmain.App
import java.io.File

object GalleryPaths : NameGenerator() {
    object GallerySaver {

        /**
         * This is computed once, when GallerySaver is first used. The absolute public Pictures
         * folder is used only on API P and lower.
         */
        val picturesPath =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/$appName/"

        val relativePath: String = StringBuilder().apply {
            append("DCIM/")
            append(appName)
            append('/')
        }.toString()

        val dcimPath = StringBuilder().apply {
            append("DCIM/")
            append(appName)
            append('/')
        }.toString()

        var imageMimeType = "image/jpeg"
        var videoMimeType = "video/mp4"

        fun saveBitmap(bitmap: Bitmap, fileName: String? = null) {
            val finalName = fileName ?: "${GalleryPaths.createTimestampedName()}.jpg"
            val path = StringBuilder().apply {
                append(picturesPath)
                append(finalName)
            }.toString()

            val cv = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, finalName)
                put(MediaStore.MediaColumns.MIME_TYPE, imageMimeType)

                // Above P the entry gets a relative path under DCIM and is marked pending, so it
                // stays hidden until writing ends. Older levels get an absolute DATA path instead,
                // and its folder has to exist first.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        relativePath
                    )
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                } else {
                    val dir = File(picturesPath)
                    if (!dir.exists()) dir.mkdirs()
                    put(MediaStore.MediaColumns.DATA, path)
                }
            }

            val collection = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getContentUri("external_primary")
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val resolver = App.getAppContext().contentResolver
            val itemUri = resolver.insert(collection, cv)

            // If insert returns null, nothing is written and the call returns without any signal.
            // JPEG quality 100 is the highest setting.
            if (itemUri != null) {
                val desc = resolver.openOutputStream(itemUri)
                desc.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // Resetting IS_PENDING to 0 is what publishes the finished item to other apps.
                    cv.clear()
                    cv.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    App.getAppContext().contentResolver.update(itemUri, cv, null, null)
                } else {
                    MediaScannerConnection.scanFile(
                        App.getAppContext(),
                        arrayOf(path),
                        arrayOf(imageMimeType),
                        SilentScanListener
                    )
                }
            }
        }
    }
}
