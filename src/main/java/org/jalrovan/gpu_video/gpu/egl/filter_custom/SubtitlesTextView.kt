/*
 * Draws outlined subtitle text. applySubtitles sets typeface, size, colour, blur and stroke width
 * from a SubtitleStyle, and onDraw paints the text twice, first filled, then stroked in a
 * translucent colour. The drawing flag makes invalidate a no-op during onDraw, so its temporary
 * setTextColor calls don't schedule another draw.
 */
package org.jalrovan.gpu_video.gpu.egl.filter_custom

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import app.filter.vintage.SubtitleColor
import app.filter.vintage.SubtitleStyle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.max

class SubtitlesTextView : AppCompatTextView {
    private var drawing: Boolean = false
    private var strokeWidth: Float = 2f
    private var fontColor: SubtitleColor = SubtitleColor.COLOR_1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun invalidate() {
        if (drawing) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawing = true
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
        val textColor = currentTextColor
        // The second pass strokes the same text layout, so the outline traces the filled glyphs;
        // restoring textColor afterwards keeps the view's own colour for the next frame.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // The fifth font color gets a light outline, all others a dark one
        val strokeColor =
            if (fontColor.ordinal == 4) Color.parseColor("#77DDDDDD") else Color.parseColor("#77333333")
        setTextColor(strokeColor)
        super.onDraw(canvas)
        setTextColor(textColor)
        drawing = false

    }

    fun applySubtitles(subtitles: SubtitleStyle, frameSubtitles: Boolean = false) {
        if (!frameSubtitles) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        maxLines = 30
        gravity = Gravity.CENTER
        typeface = ResourcesCompat.getFont(context, subtitles.fontType.fontResId)
        val outlineX = 10f + (subtitles.outlineWidth * 0.4f)
        // For example, canvas width 1080, gravity 20 and outlineWidth 5 give outlineX 12 and a
        // text size of 1080 / 20 * 12 = 648.
        textSize =  subtitles.canvasSize.width.toFloat() / subtitles.gravity * outlineX
        val fontColor = ContextCompat.getColor(context, subtitles.fontColor.colorResId)
        setTextColor(fontColor)
        text = subtitles.text
        // BlurMaskFilter needs a positive radius, so max keeps it at least 0.01 when the style's
        // textSize factor is zero.
        val radius = max(0.01f, textSize / 15f * subtitles.textSize)
        paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        // Stroke width uses the same width / gravity scale as the text size, times positionX, and
        // takes effect on the next onDraw.
        this.strokeWidth = subtitles.canvasSize.width.toFloat() / subtitles.gravity * subtitles.positionX
        this.fontColor = subtitles.fontColor
    }
}
