/*
 * The loader receives a rotation and runs only in load(). load throws InvalidBitmapException if a
 * bitmap is already held or the loader returns null, and getBitmap throws until a load succeeds.
 */
package app.image.render

import android.graphics.Bitmap
import org.jalrovan.gpu_video.gpu.photo.InvalidBitmapException

/**
 * Holds at most one bitmap from loader. Call recycle() before loading again.
 */
class LazyBitmap(private val loader: (Int) -> Bitmap?) {

    private var bitmap: Bitmap? = null

    fun load(rotation: Int): Bitmap {
        if (bitmap != null) {
            throw InvalidBitmapException()
        }
        bitmap = loader(rotation)
        return bitmap ?: throw InvalidBitmapException()
    }

    fun isLoaded(): Boolean = bitmap != null && bitmap?.isRecycled != true

    fun recycle() {
        if (bitmap != null && bitmap?.isRecycled != true) {
            bitmap?.recycle()
        }
        bitmap = null
    }

    fun getBitmap(): Bitmap = bitmap ?: throw InvalidBitmapException()
}
