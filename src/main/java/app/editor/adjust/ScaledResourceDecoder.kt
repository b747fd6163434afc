/*
 * Loads the dust texture for the effect's dust type as an alpha-only bitmap that fits within
 * initialImageSize on each side. It reads the resource bounds first, decodes with a power-of-two
 * sample size, rescales if the result is still too large, and then extracts the alpha channel.
 * Each intermediate bitmap is recycled once it has been replaced.
 */
package app.editor.adjust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.editor.filters.FilterCatalog
import app.effect.model.DustEffect
import app.utils.ratio
import org.jalrovan.presentation.ui.appmain.App

class ScaledResourceDecoder(private val effect: DustEffect) : (Int) -> Bitmap {
    override fun invoke(initialImageSize: Int): Bitmap {

        // The bound is square: the same size limits both width and height.
        val w = initialImageSize
        val h = w

        val context = App.ctx
        val res = context.resources
        val resId = FilterCatalog.getDustIconRes(effect.dustType)

        val options = BitmapFactory.Options()

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeResource(res, resId, options)

        val width = options.outWidth
        val height = options.outHeight
        // For example, a 2048x2048 resource with size 500 halves to 1024. The loop doubles the
        // sample size to 2 and then 4, stops because 256 < 500, and decoding uses 4.
        var inSampleSize = 1

        if (height > w || width > h) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= h && halfWidth / inSampleSize >= w) {
                inSampleSize *= 2
            }
        }

        options.inSampleSize = inSampleSize

        // This must be cleared before the second decode, or no pixels would be returned.
        options.inJustDecodeBounds = false

        val decodedBitmap =
                BitmapFactory.decodeResource(res, resId, options)

        // Sampling can still leave a side above the bound. In that case the smaller per-axis ratio
        // rescales both sides, and the sampled decode is recycled.
        val b1 =
                if (decodedBitmap.width > w || decodedBitmap.height > h) {
                    val initialWidth = decodedBitmap.width
                    val initialHeight = decodedBitmap.height

                    val ratio = Math.min(ratio(w, initialWidth), ratio(h, initialHeight))

                    val photoWidth = (initialWidth * ratio).toInt()
                    val photoHeight = (initialHeight * ratio).toInt()

                    Bitmap.createScaledBitmap(decodedBitmap, photoWidth, photoHeight, true)
                            .also { decodedBitmap.recycle() }
                } else decodedBitmap

        // Only the alpha channel is kept, and b1 is recycled once it has been extracted.
        return b1.extractAlpha()
                .also { b1.recycle() }
    }
}
