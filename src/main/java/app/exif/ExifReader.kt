/*
 * Reads a photo's displayed size and rotation from its EXIF data through the app's content
 * resolver. When EXIF reports a zero dimension it falls back to the bitmap bounds, and on any
 * error it uses 640 by 640. readExif swaps width and height for 90 and 270 degree rotations, then
 * converts the raw EXIF value with toOrientation.
 */
package app.exif

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import org.jalrovan.presentation.ui.appmain.App
import java.io.InputStream

object ExifReader {

    /**
     * Takes a URI string. For example, EXIF width 4000, length 3000 and ROTATE_90 give Size(3000,
     * 4000) with ROTATED_90.
     */
    fun readExif(pathUri: String): ExifInfo {
        var orient = ExifInterface.ORIENTATION_NORMAL
        // These defaults remain if openInputStream returns null, giving 640 by 640 and normal
        // orientation.
        var width = 640
        var height = 640
        try {
            val uri = Uri.parse(pathUri)
            val ris: InputStream? =
                App.getAppContext().contentResolver.openInputStream(uri)
            // use closes the stream even when ExifInterface throws.
            ris?.use {
                val exifInterface = ExifInterface(it)
                orient =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                width =
                    exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 640)
                height =
                    exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 640)
                // No size in the EXIF data: read the bounds of the bitmap instead
                if (width == 0 || height == 0) {
                    val bmpOpts = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    // A fresh stream is opened because ExifInterface has already read the first
                    // one. Bounds-only decoding fills outWidth and outHeight without loading
                    // pixels.
                    App.getAppContext().contentResolver.openInputStream(uri)?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, bmpOpts)
                    }
                    width = bmpOpts.outWidth
                    height = bmpOpts.outHeight
                }
            }
        } catch (e: Throwable) {
            // A failure resets only the size; any orientation read before the error is kept and
            // still drives the swap below.
            width = 640
            height = 640
        }
        // Only ROTATE_90 and ROTATE_270 swap the dimensions; flipped or other values keep width
        // and height as read.
        val size: Size = when (orient) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
                Size(height, width)
            }
            else -> {
                Size(width, height)
            }
        }
        return ExifInfo(size, toOrientation(orient))
    }

    /**
     * Flipped or unknown EXIF values map to ROTATED_0, so this never returns UNDEFINED.
     */
    fun toOrientation(value: Int): Orientation {
        return when (value) {
            ExifInterface.ORIENTATION_NORMAL -> Orientation.ROTATED_0
            ExifInterface.ORIENTATION_ROTATE_90 -> Orientation.ROTATED_90
            ExifInterface.ORIENTATION_ROTATE_180 -> Orientation.ROTATED_180
            ExifInterface.ORIENTATION_ROTATE_270 -> Orientation.ROTATED_270
            else -> Orientation.ROTATED_0
        }
    }
}
