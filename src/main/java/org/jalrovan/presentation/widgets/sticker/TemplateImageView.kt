/*
 * A zoomable image slot in a template that paints an "add photo" placeholder as its background and
 * can overlay a remove button across its top. createTemplateBitmap draws a shape mask over the
 * whole bitmap and a square add badge inset by the four padding factors; onSizeChanged rebuilds
 * that background for each new size, except in the mask subclasses. draw and onSingleTap use the
 * same removeBtnMargin and removeBtnHeight, so the painted button and its tap area line up.
 * updateItemArea writes the view's bounds back into a TemplateItem as fractions of its parent.
 */
package org.jalrovan.presentation.widgets.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.sticker.ShapeType
import app.sticker.ZoomImageView
import app.template.sticker.Area
import app.template.sticker.TemplateItem
import app.utils.dpToPx
import org.jalrovan.R

open class TemplateImageView : ZoomImageView {

    /**
     * Each constructor asserts a non-null context with !!, so passing null throws
     * NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Draws the "add" placeholder for the given shape into a new bitmap
     */
    fun createTemplateBitmap(width: Int, height: Int, type: ShapeType): Bitmap {
        // Bitmap.createBitmap throws IllegalArgumentException unless both width and height are
        // positive.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val addMask = when (type) {
            ShapeType.CIRCLE -> ContextCompat.getDrawable(context, R.drawable.template_add_circle)
            ShapeType.HALFCIRCLE -> ContextCompat.getDrawable(context, R.drawable.template_add_half_circle)
            ShapeType.RECTANGLE -> ContextCompat.getDrawable(context, R.drawable.template_add)
        }
        addMask?.setBounds(0, 0, canvas.width, canvas.height)
        addMask?.draw(canvas)

        val addBackground =
            ContextCompat.getDrawable(context, R.drawable.background_presets_add)
        val centerBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_add_photo2)

        val innerLeft: Int
        val innerTop: Int
        val innerRight: Int
        val innerBottom: Int

        // br and bl are the inner width and height left after padding. The smaller one becomes the
        // side of a square badge, which is centered along the longer axis. For example, at 300×600
        // with factors of 0.33, br is 102 and bl is 204, giving left 99, right 201, top 249 and
        // bottom 351.
        val br = (1.0 - paddingLeftFactor - paddingRightFactor) * width
        val bl = (1.0 - paddingTopFactor - paddingBottomFactor) * height

        if (br < bl) {
            innerLeft = (paddingLeftFactor * width).toInt()
            innerRight = (innerLeft + br).toInt()

            innerTop = ((paddingTopFactor + (1.0 - paddingTopFactor - paddingBottomFactor) / 2) * height - br / 2).toInt()
            innerBottom = (innerTop + br).toInt()
        } else {
            innerTop = (paddingTopFactor * height).toInt()
            innerBottom = (innerTop + bl).toInt()

            innerLeft = ((paddingLeftFactor + (1.0 - paddingLeftFactor - paddingRightFactor) / 2) * width - bl / 2).toInt()
            innerRight = (innerLeft + bl).toInt()
        }

        // The icon is inset by a third of the badge on each side, so it fills the middle third; a
        // 102 px badge gives a 34 px icon.
        val centerLeft = (innerRight - innerLeft) / 3
        val centerTop = (innerBottom - innerTop) / 3

        val centerRect = Rect(
            innerLeft + centerLeft,
            innerTop + centerTop,
            innerRight - centerLeft,
            innerBottom - centerTop
        )

        addBackground?.setBounds(innerLeft, innerTop, innerRight, innerBottom)
        addBackground?.draw(canvas)
        // The decode result is asserted non-null, and the icon is recycled right after being drawn
        // because it is needed only for this draw.
        canvas.drawBitmap(centerBitmap!!, null, centerRect, null)
        centerBitmap.recycle()
        return bitmap
    }

    var removeBtnActive = false
    /**
     * The padding factors are fractions of the width and height. Opposite factors must sum below
     * 1, otherwise br or bl is zero or negative and the badge rectangle collapses or inverts.
     */
    var paddingTopFactor = 0.33f
    var paddingBottomFactor = 0.33f
    var paddingLeftFactor = 0.33f
    var paddingRightFactor = 0.33f
    /**
     * The margin and height are in dp and are converted with dpToPx in both draw and onSingleTap.
     */
    val removeBtnMargin = 8f
    val removeBtnHeight = 24f

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (removeBtnActive) {
            val width = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) canvas.width else this.width
            // left serves as both the left and the top inset, so the bar sits one margin in from
            // the top-left and spans the width minus both margins.
            val left = dpToPx(removeBtnMargin, context).toFloat()
            val right = width - left
            val bottom = left + dpToPx(removeBtnHeight, context)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.BLACK
            canvas.drawRoundRect(RectF(left, left, right, bottom), 6f, 6f, paint)

            // The cross is inset 12 px inside the bar and is as wide as it is tall. For example,
            // if dpToPx gives 24 and 72, top is 36 and botton is 84, so crossSize is 24 and the
            // cross spans centerX ± 24.
            val top = left + 12f
            val botton = bottom - 12f
            val centerX = width / 2f
            val crossSize = (botton - top) / 2f
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4f
            canvas.drawLine(centerX - crossSize, top, centerX + crossSize, botton, paint)
            canvas.drawLine(centerX - crossSize, botton, centerX + crossSize, top, paint)
        }
    }

    /** Called when a tap lands on the remove button while it shows. */
    var onRemoveListener: (() -> Unit)? = null

    /** A tap on the shown remove button removes the picture; any other tap clicks the slot. */
    override fun onSingleTap(event: MotionEvent): Boolean {
        val margin = dpToPx(removeBtnMargin, context)
        if (removeBtnActive && event.y >= margin && event.y <= margin + dpToPx(removeBtnHeight, context)
            && event.x >= margin && event.x <= width - margin
        ) {
            // Returning true consumes the tap, so the zoom handling in the superclass does not
            // also act on it.
            onRemoveListener?.invoke()
            return true
        }
        return super.onSingleTap(event)
    }

    /**
     * Sets initial image and zoom levels
     */
    fun initView() {
        // The slot starts with a transparent image, zooms from 1× to 6×, and crops to fill.
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_transparent))
        setMinZoom(1f)
        setMaxZoom(6f)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
        super.onSizeChanged(xNew, yNew, xOld, yOld)
        Log.d("tak", "onSizeChanged() called with: xNew = $xNew, yNew = $yNew, xOld = $xOld, yOld = $yOld")

        // The shaped subclasses return here, so only plain slots get this rectangular placeholder
        // background.
        if (this is DiamondMaskView || this is CircleMaskView || this is HalfCircleMaskView) {
            return
        }
        // A new bitmap is built for every size change, which also picks up any padding factors
        // changed since the last build.
        val bm = createTemplateBitmap(xNew, yNew, ShapeType.RECTANGLE)
        background = BitmapDrawable(resources, bm)
    }

    /** Sets the item's area to the part of the parent view that this view covers. */
    fun updateItemArea(item: TemplateItem) {
        // The parent cast throws if the view has no parent. The fractions are in Double, so a
        // parent of zero width or height gives infinite or NaN values; for example, a left of 100
        // in a parent 1000 wide gives 0.1.
        val parentView = parent as View
        item.area = Area(
            left / parentView.width.toDouble(),
            top / parentView.height.toDouble(),
            width / parentView.width.toDouble(),
            height / parentView.height.toDouble(),
        )
    }

    /**
     * The new factors take effect only at the next createTemplateBitmap, which onSizeChanged
     * calls.
     */
    fun setPaddingFactor(paddingFactor: Float) {
        paddingTopFactor = paddingFactor
        paddingBottomFactor = paddingFactor
        paddingLeftFactor = paddingFactor
        paddingRightFactor = paddingFactor
    }
}
