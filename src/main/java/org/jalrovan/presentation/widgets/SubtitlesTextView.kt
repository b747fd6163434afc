/*
 * Draws one Subtitle as centered text in two passes per frame: a filled pass in the subtitle's
 * color, then a stroked outline in a semi-transparent contrast color, with a blur mask on the
 * paint. setSubtitles must run first to set the size, color, blur, stroke width and colorTheme.
 * onDraw then switches the paint style and text color around two super.onDraw calls. isDrawing
 * blocks invalidate during those changes, so they don't schedule another draw.
 */
package org.jalrovan.presentation.widgets

import app.core.ui.model.SubtitleColor
import app.core.data.model.subtitles.Subtitle
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import j.b.k.r
import j.b.p.z

/**
 * Draw the `text` taking into account the given [Typeface] and blur
 */
class SubtitlesTextView : z {

    var isDrawing: Boolean = false
    var colorTheme = SubtitleColor.COLOR_1

    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays 2 until setSubtitles sets it to strokeScale times scale.
     */
    var strokeWidth: Float = 2.0f

    fun setSubtitles(subtitles: Subtitle) {
        // BlurMaskFilter is not applied under hardware acceleration, so this view uses a software
        // layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        maxLines = 10

        gravity = Gravity.CENTER
        typeface = if (context.isRestricted) null else r.a(context, subtitles.font.value, TypedValue(), 0, null, null, false)

        // For example, sizeFactor 10 and scale 1 give (10 + 4) × 1 = 14.
        textSize = (10.0f + 0.4f * subtitles.sizeFactor) * subtitles.scale()

        setTextColor(subtitles.color.value)
        text = subtitles.text


        // For example, a text size of 15, blur 2 and scale 1 give a radius of 15 / 15 × 2 = 2.
        val radius: Float = (textSize / 15.0f * (subtitles.blur * subtitles.scale()))

        // BlurMaskFilter rejects a radius that is not positive, so a blur of zero becomes 0.01.
        val maskFilter = BlurMaskFilter(Math.max(0.01f, radius), BlurMaskFilter.Blur.NORMAL)
        paint.maskFilter = maskFilter

        strokeWidth = subtitles.strokeScale * subtitles.scale()

        colorTheme = subtitles.color
    }

    override fun invalidate() {
        if(isDrawing){
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        isDrawing = true

        paint.style = Paint.Style.FILL
        super.onDraw(canvas)

        // The outline pass replaces the text color, so the fill color is kept here and restored
        // afterwards.
        val textColor = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        setTextColor(getOppositeColor())

        super.onDraw(canvas)

        // Restoring the color makes the next frame's fill pass use the subtitle color again.
        setTextColor(textColor)

        isDrawing = false
    }

    private fun getOppositeColor(): Int {
        // The color at ordinal 4 gets a light outline, every other one a dark outline
        return if (colorTheme.ordinal != 4) Color.parseColor("#77333333") else Color.parseColor("#77DDDDDD")
    }
}
