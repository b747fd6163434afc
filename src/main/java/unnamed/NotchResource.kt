/*
 * Notch images load on demand: each entry maps a maximum side length to a bitmap through
 * decodeFrameResource.
 */
package unnamed

import android.graphics.Bitmap
import org.jalrovan.R

/**
 * The notch images of the frames' lines, decoded when a filter first needs them (see
 * FrameResource).
 */
enum class NotchResource(private val drawableId: Int) : (Int) -> Bitmap {
    EIGHT_MM(R.drawable.notch1),
    CLASSIC(R.drawable.notch2);

    override fun invoke(maxSize: Int): Bitmap = decodeFrameResource(drawableId, maxSize)
}
