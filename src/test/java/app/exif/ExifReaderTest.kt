/*
 * Checks that ExifReader.readExif, given a file URI string, reports the size as displayed and the
 * orientation, both for a JPEG tagged as rotated and for a GIF with no EXIF data.
 */
package app.exif

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ExifReaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPhotoTaggedAsRotatedReportsItsTurnedSize() {
        val file = folder.newFile("photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file.path).apply {
            // A 90-degree tag on a 200×100 image means the sides are swapped, so the expected size
            // is 100×200.
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            // saveAttributes rewrites the file, so the reader sees the tag.
            saveAttributes()
        }

        assertEquals(ExifInfo(Size(100, 200), Orientation.ROTATED_90), ExifReader.readExif(Uri.fromFile(file).toString()))
    }

    @Test
    fun aPhotoWithoutSizeTagsReportsTheSizeOfItsImage() {
        // A GIF has no EXIF data.
        val file = folder.newFile("photo.gif")
        ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "gif", file)

        // With no tags, the size comes from the image itself and the orientation falls back to
        // ROTATED_0.
        assertEquals(ExifInfo(Size(200, 100), Orientation.ROTATED_0), ExifReader.readExif(Uri.fromFile(file).toString()))
    }
}
