/*
 * Pinch and scroll gestures change zoom, panX and panY. Every change, and every size or drawable
 * change, goes through updateMatrix. It rebuilds the image matrix from the drawable's intrinsic
 * size, clamps the pan and tells onZoomPanListener. The pan is an offset in view pixels from the
 * centred position. Without a drawable, touches go to the default handling.
 */
package app.sticker

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture fills it like CENTER_CROP and can be pinch-zoomed between a minimum
 * and a maximum zoom and panned with one finger, never uncovering the view.
 */
open class ZoomImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both are 1 by default, so pinching has no effect until setMaxZoom raises the maximum.
     */
    private var minZoom = 1f
    private var maxZoom = 1f
    private var zoom = 1f
    private var panX = 0f
    private var panY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies by the gesture's step: zoom 1.5 with factor 1.2 gives 1.8, which stops at
            // 1.6 when that is the maximum.
            zoom = (zoom * detector.scaleFactor).coerceIn(minZoom, maxZoom)
            updateMatrix()
            return true
        }
    })

    private val panDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector go on to report scrolls and taps.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean = onSingleTap(e)

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Each distance is the previous position minus the current one, so subtracting moves
            // the picture with the finger.
            panX -= distanceX
            panY -= distanceY
            updateMatrix()
            return true
        }
    })

    /** Called after every zoom or pan with the current zoom and the visible centre. */
    var onZoomPanListener: ((zoom: Float, center: PointF) -> Unit)? = null

    /** The zoom over the covering fit: 1 shows as much of the picture as fits the view. */
    val currentZoom: Float
        get() = zoom

    /**
     * The centre of the visible part as fractions of the picture: (0.5, 0.5) is the picture's own
     * centre, and panning to its left edge lowers x.
     */
    val scrollPosition: PointF
        get() {
            val picture = drawable
            if (picture == null || width == 0 || height == 0 || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0) {
                return PointF(.5f, .5f)
            }
            val pictureWidth = picture.intrinsicWidth.toFloat()
            val pictureHeight = picture.intrinsicHeight.toFloat()
            val scale = maxOf(width / pictureWidth, height / pictureHeight) * zoom
            // View 1000x1000, picture 2000x1000 and zoom 1 give scale 1, and panX 250 gives x =
            // 0.5 - 250 / 2000 = 0.375.
            return PointF(.5f - panX / (pictureWidth * scale), .5f - panY / (pictureHeight * scale))
        }

    /** A tap without a pan or pinch; it clicks the view. */
    protected open fun onSingleTap(event: MotionEvent): Boolean = performClick()

    fun setMinZoom(minZoom: Float) {
        this.minZoom = minZoom
        // Raises the current zoom when it is below the new minimum, and reapplies the matrix,
        // which may also tighten the pan.
        zoom = zoom.coerceAtLeast(minZoom)
        updateMatrix()
    }

    fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
        zoom = zoom.coerceAtMost(maxZoom)
        updateMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        // Panning gets events only while no pinch is running, so a two-finger gesture does not
        // also scroll; every event is consumed.
        if (!scaleDetector.isInProgress) panDetector.onTouchEvent(event)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // A new picture starts at the minimum zoom, centred.
        zoom = minZoom
        panX = 0f
        panY = 0f
        updateMatrix()
    }

    /** Scales the picture to cover the view times the zoom, and keeps the pan inside the picture. */
    private fun updateMatrix() {
        val picture = drawable ?: return
        // Called from the super constructor before this class's fields exist.
        if (width == 0 || height == 0 || zoom == 0f) return
        val pictureWidth = picture.intrinsicWidth.toFloat()
        val pictureHeight = picture.intrinsicHeight.toFloat()
        if (pictureWidth <= 0f || pictureHeight <= 0f) return
        // View 1000x500 and picture 400x400: max(2.5, 1.25) = 2.5, so at zoom 1 the picture is
        // 1000x1000, slackX is 0, slackY is 500, and panY stays within ±250.
        val scale = maxOf(width / pictureWidth, height / pictureHeight) * zoom
        val slackX = (pictureWidth * scale - width).coerceAtLeast(0f)
        val slackY = (pictureHeight * scale - height).coerceAtLeast(0f)
        panX = panX.coerceIn(-slackX / 2, slackX / 2)
        panY = panY.coerceIn(-slackY / 2, slackY / 2)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Shifting by minus half the slack centres the scaled picture; the pan moves it from
        // there.
        matrix.postTranslate(-slackX / 2 + panX, -slackY / 2 + panY)
        // imageMatrix takes effect only with the MATRIX scale type.
        scaleType = ScaleType.MATRIX
        imageMatrix = matrix
        // Reports on every update, including size and drawable changes, not just gestures.
        onZoomPanListener?.invoke(zoom, scrollPosition)
    }
}
