/*
 * Frame images load on demand. Each enum entry is a function from a maximum side length to a
 * bitmap, and it decodes its drawable through decodeFrameResource. That function reads the image's
 * bounds first and then decodes at a power-of-two sample size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

/**
 * The frame images, decoded when a filter first needs them: each entry is a loader for
 * LazyBitmap, given the largest size the image may have on a side.
 */
enum class FrameResource(private val drawableId: Int) : (Int) -> Bitmap {
    EIGHT_MM(R.drawable.frame1),
    SOFTY(R.drawable.notch1),
    BORDERLINE(R.drawable.frame2),
    CLASSIC(R.drawable.frame2);

    override fun invoke(maxSize: Int): Bitmap = decodeFrameResource(drawableId, maxSize)
}

/**
 * Decodes a drawable, halving it while it is larger than maxSize on a side. For example, a
 * 2160x3840 image with maxSize 2048 is decoded at 1080x1920.
 */
internal fun decodeFrameResource(drawableId: Int, maxSize: Int): Bitmap {
    val res = App.ctx.resources
    val options = BitmapFactory.Options()
    // In this bounds-only pass the decoder fills outWidth and outHeight without allocating any
    // pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(res, drawableId, options)
    var sampleSize = 1
    // Doubling keeps the sample size a power of two, which is the only kind of value the decoder
    // applies exactly.
    while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
        sampleSize *= 2
    }
    // The same options object is reused, now with real decoding switched on and the chosen sample
    // size set.
    options.inJustDecodeBounds = false
    options.inSampleSize = sampleSize
    return BitmapFactory.decodeResource(res, drawableId, options)
}
