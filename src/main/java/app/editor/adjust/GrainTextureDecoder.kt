/*
 * Decodes the grain drawable. When either side exceeds maxSize, it scales the image down so the
 * longer side equals maxSize, keeping the aspect ratio. It returns null when decoding yields no
 * bitmap. EffectFactory hands it to LazyBitmap for export grain.
 */
package app.editor.adjust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.roundToInt
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

object GrainTextureDecoder : (Int) -> Bitmap? {
    override fun invoke(maxSize: Int): Bitmap? {
        val context = App.ctx
        val res = context.resources
        val bmp = BitmapFactory.decodeResource(res, R.drawable.vintage_grain_src)
        val result =
            if (bmp == null)
                null
            else if (bmp.width > maxSize || bmp.height > maxSize) {
                // For example, 2000x1000 with maxSize 1024 has a ratio of 2 and becomes 1024x512.
                val ratio = bmp.width.toFloat() / bmp.height.toFloat()
                if (bmp.width >= bmp.height)
                    android.graphics.Bitmap.createScaledBitmap(bmp, maxSize, (maxSize / ratio).roundToInt(), true)
                else
                    android.graphics.Bitmap.createScaledBitmap(bmp, (maxSize * ratio).roundToInt(), maxSize, true)
            }
            else bmp
        // The source is recycled only when a scaled copy replaced it, so the returned bitmap stays
        // usable. When decoding gave null, both values are null and nothing is recycled.
        if (result != bmp)
            bmp.recycle()
        return result

    }
}
