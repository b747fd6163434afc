/*
 * Loads the item's image and shrinks it so its longer side equals the requested size, keeping the
 * aspect ratio. Images already within the size are returned as they are. Progress ticks at 0.5,
 * 0.6 and 0.7 bracket the load and the scaling.
 */
package app.editor.adjust

import android.graphics.Bitmap
import app.effect.model.GalleryItem
import app.media.ImageLoader
import kotlin.math.roundToInt

internal class BitmapScaler(
    private val listener: ProgressCallback?,
    private val item: GalleryItem
) : (Int) -> Bitmap? {

    override fun invoke(size: Int): Bitmap? {
        listener?.onTick(0.5)
        val input = ImageLoader.loadFromPath(item.galleryUriPath)
        listener?.onTick(0.6)

        val scaled = when {
            input == null -> null
            input.width <= size && input.height <= size -> input
            else -> {
                // Example: 4000x3000 at size 1000 gives a ratio of 1.333 and a 1000x750 result.
                val ratio = input.width.toFloat() / input.height
                if (input.width >= input.height) {
                    Bitmap.createScaledBitmap(input, size, (size / ratio).roundToInt(), true)
                } else {
                    Bitmap.createScaledBitmap(input, (size * ratio).roundToInt(), size, true)
                }
            }
        }

        // The source is recycled only when a new scaled bitmap replaced it, so an unscaled input
        // that is returned stays usable.
        if (scaled != input) {
            input?.recycle()
        }
        listener?.onTick(0.7)
        return scaled
    }
}
