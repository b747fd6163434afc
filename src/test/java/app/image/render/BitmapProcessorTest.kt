/*
 * Robolectric tests check BitmapProcessor and LazyBitmap. A 301 x 200 bitmap runs through a chain
 * with a CropRegion between two filters and must come out cropped, even-sized, and with its source
 * recycled. A LazyBitmap must load a fresh bitmap after the one it gave out was recycled.
 */
package app.image.render

import android.graphics.Bitmap
import app.filter.vintage.BrightnessFilter
import app.filter.vintage.CropRegion
import app.render.model.FilterChain
import app.render.model.base.ContrastFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapProcessorTest {

    @Test
    fun processedBitmapHasTheCroppedEvenSize() {
        val source = Bitmap.createBitmap(301, 200, Bitmap.Config.ARGB_8888)
        val crop = CropRegion().apply {
            // Only left and right are set, so the width is halved and the height of 200 is
            // expected unchanged.
            left = 0.25f
            right = 0.75f
        }
        val chain = FilterChain(listOf(BrightnessFilter(), crop, ContrastFilter()))

        val result = BitmapProcessor.process(LazyBitmap { source }, chain)

        // Half of 301 rounds to 151, and odd sides drop to the even size below.
        assertEquals(150, result.width)
        assertEquals(200, result.height)
        // process recycles the source once it is done with it.
        assertEquals(true, source.isRecycled)
    }

    @Test
    fun aBitmapItsConsumerRecycledIsLoadedAgainAfterRecycle() {
        val lazy = LazyBitmap { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) }
        lazy.load(0).recycle()
        lazy.recycle()
        assertEquals(false, lazy.load(0).isRecycled)
    }
}
