/*
 * Exercises three media jobs without an activity. A thumbnail is rendered, saved to the app's
 * files directory and deleted again. A bitmap is saved to the device gallery through MediaStore. A
 * video that can't be decoded has to end in the error callback. The Rx tasks run through
 * Observable.create(...).test(). The video job is polled on the main looper until a callback fires
 * or ten seconds pass.
 */
package app.media

import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.editor.adjust.ProgressCallback
import app.editor.adjust.VideoFileCreator
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.thumbnail.entity.ThumbnailDeleteEntity
import app.thumbnail.entity.ThumbnailSaveEntity
import app.thumbnail.task.DeleteThumbnailTask
import app.thumbnail.task.SaveThumbnailTask
import io.reactivex.Observable
import org.jalrovan.presentation.ui.appmain.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The file name is fixed, so each test can call this once, since newFile fails on an existing
     * name.
     */
    private fun photo(width: Int, height: Int): GalleryItem {
        val file = folder.newFile("photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return GalleryItem("p", 0L, false, true, Uri.fromFile(file).toString(), null, EditAdjustments())
    }

    @Test
    fun aThumbnailIsSavedAsAJpegInTheAppsFilesAndDeleted() {
        // A 2000×1000 photo here comes out at 1000×500: half on each side, keeping the 2:1 shape.
        val thumbnail = ThumbnailRenderer.renderItem(photo(2000, 1000))
        // single() expects exactly one value, the saved file's path.
        val path = Observable.create(SaveThumbnailTask(ThumbnailSaveEntity(thumbnail))).test().values().single()

        val file = File(path)
        assertEquals(App.getAppContext().filesDir, file.parentFile)
        // inJustDecodeBounds reads only the header, filling in size and MIME type without decoding
        // pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        assertEquals("image/jpeg", bounds.outMimeType)
        assertEquals(1000 to 500, bounds.outWidth to bounds.outHeight)

        // The delete task emits true, and the file is gone afterwards.
        Observable.create(DeleteThumbnailTask(ThumbnailDeleteEntity(path))).test().assertValue(true)
        assertFalse(file.exists())
    }

    @Test
    fun aSavedPhotoIsAJpegRowUnderTheAppsGalleryFolder() {
        val resolver = App.getAppContext().contentResolver
        val collection = MediaStore.Images.Media.getContentUri("external_primary")
        val written = ByteArrayOutputStream()
        // The row the save inserts comes right after this one.
        val probe = resolver.insert(collection, ContentValues())!!
        // The registered stream captures the JPEG bytes the save writes into the next row.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(collection, ContentUris.parseId(probe) + 1), written)

        GalleryPaths.GallerySaver.saveBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), "saved.jpg")

        // The last insert is the save's own row, after the probe.
        val row = shadowOf(resolver).insertStatements.last()
        // The row goes under DCIM in a folder named by GalleryPaths.appName, with a trailing
        // slash.
        assertEquals("DCIM/${GalleryPaths.appName}/", row.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val bytes = written.toByteArray()
        val jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertNotNull(jpeg)
        // Decoding the captured bytes gives the full 300×200 size, so the saver doesn't scale.
        assertEquals(300 to 200, jpeg.width to jpeg.height)
    }

    @Test
    fun aVideoThatCannotBeDecodedEndsInTheErrorCallback() {
        // Plain text in an .mp4 file can't be decoded, which is the failure under test.
        val source = folder.newFile("clip.mp4").apply { writeText("not a video") }
        val item = GalleryItem("v", 0L, false, false, Uri.fromFile(source).toString(), null, EditAdjustments())
        var error: Exception? = null
        // Only onComplete sets progress, so it stays 0.0 unless the build finishes.
        var progress = 0.0
        VideoFileCreator.createVideo(item, object : ProgressCallback {
            override fun onProgress(progress: Double) { }
            override fun onComplete() { progress = 1.0 }
            override fun onError(e: Exception) { error = e }
        })
        val until = System.currentTimeMillis() + 10_000
        // Callbacks may be posted to the main looper, so the loop idles it in 20 ms steps until
        // either callback fires or ten seconds pass.
        while (error == null && progress == 0.0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(error)
        // onComplete was not called alongside the error.
        assertTrue(progress == 0.0)
    }
}
