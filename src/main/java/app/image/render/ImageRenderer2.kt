/*
 * Renderer for a still Bitmap, set up once and drawn with per-frame geometry.
 */
package app.image.render

import android.graphics.Bitmap

interface ImageRenderer2 : Renderer {
    fun setup(image: Bitmap)
    fun drawFrame(
        rotation: Float,
        scale: Float,
        borderRadius: Float,
        zoom: Int
    )
}
