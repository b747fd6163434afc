/*
 * The frame lives in cropRect as fractions of the image. imageBounds finds where the fitted
 * drawable lies in the view, and frameInView turns the fractions into view pixels for drawing and
 * hit tests. A touch that starts on a corner resizes from that corner, and one inside the frame
 * moves it. Each move is turned from pixels into fractions of the image before move or resize
 * applies it, and a copy of the frame is reported after every change.
 */
package org.jalrovan.presentation.widgets.simplecropview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows an image fitted into the view with a crop frame over it. The frame is dragged by its
 * inside and resized by its corners, keeping the chosen ratio; every change is reported as the
 * frame's rectangle in fractions of the image (0..1) together with the ratio.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** The frame in fractions of the image: left, top, right, bottom. */
    val cropRect = RectF(0f, 0f, 1f, 1f)

    /** Frame width over height in image pixels; 0 leaves the frame free. */
    var ratio = 0f
        private set

    /** Called with the frame and the ratio after each change made by the user or by setRatio. */
    var onCropChanged: ((RectF, Float) -> Unit)? = null

    private val shade = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    private val frame = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    /**
     * 24dp is the touch distance around a corner, and twice it is the smallest frame side.
     */
    private val handleSize = 24f * resources.displayMetrics.density
    /**
     * -1 while no corner is held; a drag then moves the whole frame.
     */
    private var dragCorner = -1
    private var dragging = false
    private var lastX = 0f
    private var lastY = 0f

    init {
        // Fitting keeps the whole image in the view, and imageMatrix then maps the drawable to
        // where it is drawn.
        scaleType = ScaleType.FIT_CENTER
    }

    /** Shows the frame at the given fractions of the image without reporting it. */
    fun setCropRect(left: Float, top: Float, right: Float, bottom: Float) {
        // The values are taken as they are, without clamping or applying the ratio, and
        // onCropChanged is not called.
        cropRect.set(left, top, right, bottom)
        invalidate()
    }

    /**
     * Gives the frame the ratio width:height, as large as fits around its current centre, and
     * reports it.
     */
    fun setRatio(width: Int, height: Int) {
        ratio = if (height > 0) width.toFloat() / height else 0f
        val image = imageBounds()
        // Without a laid-out image the frame keeps its shape, yet the ratio is still stored and
        // reported.
        if (ratio > 0f && image.width() > 0f && image.height() > 0f) {
            // The ratio in fractions of the image: pixel ratio over the image's own ratio.
            val fraction = ratio / (image.width() / image.height())
            val w = min(1f, fraction)
            val h = w / fraction
            // The centre is clamped so the frame stays within 0..1: a centre x of 0.1 with w 0.5
            // moves to 0.25.
            val cx = min(max(cropRect.centerX(), w / 2f), 1f - w / 2f)
            val cy = min(max(cropRect.centerY(), h / 2f), 1f - h / 2f)
            cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f)
        }
        invalidate()
        // A copy is reported, so the listener can't move the frame by changing it.
        onCropChanged?.invoke(RectF(cropRect), ratio)
    }

    /** Where the fitted image lies in the view. */
    private fun imageBounds(): RectF {
        val drawable = drawable ?: return RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        imageMatrix.mapRect(bounds)
        // imageMatrix leaves out the padding, which the image is drawn inside.
        bounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return bounds
    }

    private fun frameInView(): RectF {
        val image = imageBounds()
        return RectF(
            image.left + cropRect.left * image.width(),
            image.top + cropRect.top * image.height(),
            image.left + cropRect.right * image.width(),
            image.top + cropRect.bottom * image.height()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = frameInView()
        canvas.drawRect(0f, 0f, width.toFloat(), box.top, shade)
        canvas.drawRect(0f, box.bottom, width.toFloat(), height.toFloat(), shade)
        // The side bands span only the frame's height, so no area is shaded twice.
        canvas.drawRect(0f, box.top, box.left, box.bottom, shade)
        canvas.drawRect(box.right, box.top, width.toFloat(), box.bottom, shade)
        canvas.drawRect(box, frame)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = imageBounds()
        if (image.width() <= 0f || image.height() <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val box = frameInView()
                val corners = listOf(box.left to box.top, box.right to box.top, box.left to box.bottom, box.right to box.bottom)
                // The order matches resize's corner numbers. When corners lie within handleSize of
                // each other, the first in the list wins.
                dragCorner = corners.indexOfFirst { abs(it.first - event.x) < handleSize && abs(it.second - event.y) < handleSize }
                dragging = dragCorner >= 0 || box.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // A touch outside the frame and its corners returns false, so the view gets no
                // further events of that gesture.
                return dragging
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                // For example, 10 px over an image 1000 px wide is 0.01.
                val dx = (event.x - lastX) / image.width()
                val dy = (event.y - lastY) / image.height()
                lastX = event.x
                lastY = event.y
                if (dragCorner < 0) move(dx, dy) else resize(dragCorner, dx, dy, image)
                invalidate()
                onCropChanged?.invoke(RectF(cropRect), ratio)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                dragCorner = -1
            }
        }
        return true
    }

    private fun move(dx: Float, dy: Float) {
        // The delta is clamped so the frame stops at the image edge with its size unchanged: left
        // 0.1 with dx -0.3 moves by -0.1.
        val x = min(max(dx, -cropRect.left), 1f - cropRect.right)
        val y = min(max(dy, -cropRect.top), 1f - cropRect.bottom)
        cropRect.offset(x, y)
    }

    /** Moves one corner (0 top left, 1 top right, 2 bottom left, 3 bottom right); the opposite stays. */
    private fun resize(corner: Int, dx: Float, dy: Float, image: RectF) {
        val minSize = handleSize * 2f
        val left = corner == 0 || corner == 2
        val top = corner == 0 || corner == 1
        var w = cropRect.width() + if (left) -dx else dx
        var h = cropRect.height() + if (top) -dy else dy
        val anchorX = if (left) cropRect.right else cropRect.left
        val anchorY = if (top) cropRect.bottom else cropRect.top
        // Width lies between the minimum and the room from the anchor to the image edge. Dragging
        // the left side with the anchor at 0.7 allows at most 0.7.
        w = min(max(w, minSize / image.width()), if (left) anchorX else 1f - anchorX)
        h = min(max(h, minSize / image.height()), if (top) anchorY else 1f - anchorY)
        if (ratio > 0f) {
            val fraction = ratio / (image.width() / image.height())
            // The side that is too long is shortened to fit the ratio. Neither side grows, so the
            // frame stays inside the image.
            if (w / h > fraction) w = h * fraction else h = w / fraction
        }
        cropRect.set(
            if (left) anchorX - w else anchorX,
            if (top) anchorY - h else anchorY,
            if (left) anchorX else anchorX + w,
            if (top) anchorY else anchorY + h
        )
    }
}
