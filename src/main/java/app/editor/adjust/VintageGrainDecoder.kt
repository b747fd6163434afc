/*
 * Decodes the grain drawable and, if either side is larger than maxSize, scales it so the longer
 * side becomes maxSize with the aspect ratio kept. Rounding uses roundToInt from app.utils. The
 * result is null when the resource decodes to no bitmap.
 */
package app.editor.adjust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.utils.roundToInt
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

object VintageGrainDecoder : (Int) -> Bitmap? {
    override fun invoke(maxSize: Int): Bitmap? {
        val context = App.ctx
        val res = context.resources
        val bmp = BitmapFactory.decodeResource(res, R.drawable.vintage_grain_src)
        val result =
            if (bmp == null)
                null
            else if (bmp.width > maxSize || bmp.height > maxSize) {
                // For example, a 1000x2000 portrait with maxSize 1024 has a ratio of 0.5 and
                // becomes 512x1024.
                val ratio = bmp.width.toFloat() / bmp.height.toFloat()
                if (bmp.width >= bmp.height)
                    android.graphics.Bitmap.createScaledBitmap(bmp, maxSize, (maxSize / ratio).roundToInt(), true)
                else
                    android.graphics.Bitmap.createScaledBitmap(bmp, (maxSize * ratio).roundToInt(), maxSize, true)
            }
            else bmp
        // The decoded source is recycled only when a scaled copy replaced it, so the returned
        // bitmap is never recycled here.
        if (result != bmp)
            bmp.recycle()
        return result

    }
}
