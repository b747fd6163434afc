/*
 * Decodes images from content URIs into bitmaps that are scaled to a requested size and turned
 * upright using their EXIF orientation. decodeScaled reads the bounds first, decodes with a
 * power-of-two sample size, and scales the result to the destination. Like loadFromPath, it then
 * passes the bitmap to applyExifRotation, which reopens the URI to read the orientation tag.
 * Because of this, each URI must be openable more than once through the app context's content
 * resolver.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import app.exif.Size
import app.utils.ratio
import org.jalrovan.presentation.ui.appmain.App
import java.io.IOException
import java.io.InputStream

object ImageLoader {

    fun applyExifRotation(uri: Uri, bitmap: Bitmap): Bitmap {
        val context = App.getAppContext()
        val contentResolver = context.contentResolver

        var inputStream: InputStream? = null
        // A missing stream, a missing tag or an IOException all fall back to normal orientation,
        // which leaves the bitmap unrotated.
        val orientation = try {
            inputStream = contentResolver.openInputStream(uri)
            inputStream?.let {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val matrix = Matrix()
        // Only the three pure rotations are handled; mirrored and transposed EXIF values map to 0
        // degrees.
        val rotation = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        matrix.postRotate(rotation)
        // With 90 or 270 degrees the resulting width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun decodeScaled(uri: Uri, destSize: Size, isVideoFrame: Boolean): Bitmap {
        val maxDimension = destSize.width
        val minDimension = destSize.height

        // Step 1: Read bounds only
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val boundsStream = App.getAppContext().contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(boundsStream, null, options)
        boundsStream?.close()

        val originalHeight = options.outHeight
        val originalWidth = options.outWidth
        var inSampleSize = 1

        // Step 2: Downscale using power-of-two inSampleSize
        if (originalHeight > minDimension || originalWidth > maxDimension) {
            // Example: a 4000x3000 source with destSize 1000x1000 gives halves of 2000 and 1500.
            // The loop doubles inSampleSize to 2, then stops because 750 is below 1000, so the
            // decode yields 2000x1500.
            val halfHeight = originalHeight / 2
            val halfWidth = originalWidth/ 2

            // Each doubling keeps the sampled sides at or above the destination, so the decoded
            // bitmap is never smaller than needed in either dimension.
            while ((halfHeight / inSampleSize) >= minDimension &&
                (halfWidth / inSampleSize) >= maxDimension) {
                inSampleSize *= 2
            }
        }

        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false

        val decodeStream = App.getAppContext().contentResolver.openInputStream(uri)
        val decodedBitmap = BitmapFactory.decodeStream(decodeStream, null, options)
        decodeStream?.close()
        // A stream that cannot be decoded ends here with a NullPointerException instead of a null
        // result.
        val fullSizeBitmap = decodedBitmap ?: throw NullPointerException()

        // Step 3: Scale to fit the destination size
        val srcW = fullSizeBitmap.width
        val srcH = fullSizeBitmap.height

        // The smaller of the two ratio values is used for both sides, so width and height share
        // one scale factor.
        val scale = minOf(
            ratio(maxDimension, srcW),
            ratio(minDimension, srcH)
        )

        val newW = (srcW * scale).toInt()
        val newH = (srcH * scale).toInt()

        // Align to even dimensions when requested
        val finalW = if (isVideoFrame && newW % 2 == 1) newW - 1 else newW
        // When isVideoFrame is set, an odd side loses one pixel, so 1001 becomes 1000; otherwise
        // the sizes are kept.
        val finalH = if (isVideoFrame && newH % 2 == 1) newH - 1 else newH

        val scaledBitmap = Bitmap.createScaledBitmap(fullSizeBitmap, finalW, finalH, false)
        // Rotation happens after scaling, so with a 90 or 270 degree tag the returned size is
        // finalH by finalW.
        return applyExifRotation(uri, scaledBitmap ?: fullSizeBitmap)
    }

    /**
     * Loads the image at full size through MediaStore with no downscaling; the path must parse to
     * a URI the content resolver can open.
     */
    fun loadFromPath(path: String): Bitmap {
        val uri = path.toUri()
        val bitmap = MediaStore.Images.Media.getBitmap(App.getAppContext().contentResolver, uri)
        return applyExifRotation(uri, bitmap)
    }
}
