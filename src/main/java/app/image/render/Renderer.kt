/*
 * Declares what callers can ask of a renderer shown in a SurfaceView: geometry and transform
 * settings, filter and effect choices, and a reset. ImageRenderer2 and VideoRenderer extend it
 * with setup for their own source, a Bitmap or an ExoPlayer.
 */
package app.image.render

import android.view.SurfaceView
import app.exif.Orientation as Rotation
import app.render.model.Filter

interface Renderer {

    fun getView(): SurfaceView
    fun setRotation(rotation: Rotation)
    fun setFilters(filter: Filter)
    fun setScale(scale: Float)
    fun setTransform(
        videoScaleX: Float,
        videoSkewX: Float,
        videoSkewY: Float,
        videoScaleY: Float,
        videoTranslateX: Float,
        videoTranslateY: Float
    )

    fun applyEffect(
        progressSeconds: Float,
        inOutEffect: Int,
        gridContent: Boolean,
        glitch: Boolean,
        velocityContent: Boolean
    )

    fun setIntensity(intensity: Float)
    fun setSize(width: Float, height: Float)
    fun setPosition(x: Float, y: Float)
    fun setTranslation(x: Float, y: Float)
    fun setOffset(x: Float, y: Float, scale: Float)
    fun reset()
}
