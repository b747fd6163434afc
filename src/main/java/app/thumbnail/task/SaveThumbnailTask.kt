/*
 * On subscription, writes the entity's bitmap as a JPEG at quality 90 into the app's files
 * directory, under a name from DataFolderCleaner.createTimestampedName with a .jpg suffix. It then
 * reopens the file through ExifInterface to set its orientation tag and emits the file path to the
 * emitter.
 */
package app.thumbnail.task

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import app.media.DataFolderCleaner
import app.thumbnail.entity.ThumbnailSaveEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.jalrovan.presentation.ui.appmain.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

class SaveThumbnailTask(val entity: ThumbnailSaveEntity) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val bitmap = entity.bitmap
        val context = App.getAppContext()
        val imageFile = File(
            context.filesDir,
            DataFolderCleaner.createTimestampedName() + ".jpg"
        )
        // Creates the files directory if it is absent, before the stream opens the file.
        imageFile.parentFile?.mkdirs()

        val path = imageFile.path

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(imageFile)
            // The JPEG bytes are written here, before the EXIF step reopens the same file by its
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            // Mark the saved JPEG as having normal orientation
            try {
                val exif = ExifInterface(path)
                exif.setAttribute("Orientation", "1")
                exif.saveAttributes()
            } catch (e: InvocationTargetException) {
                // A failure wrapped by reflection is unwrapped so that the underlying cause is the
                // one printed.
                e.targetException.printStackTrace()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing runs whether or not the compress or EXIF steps threw; a failure to close
                // is only printed.
                fos?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        emitter.onNext(path)
        emitter.onComplete()
    }
}
