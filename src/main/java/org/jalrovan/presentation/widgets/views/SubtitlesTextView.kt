package org.jalrovan.presentation.widgets.views

import app.core.data.settings.subtitles.SubtitlesColor
import app.core.player.model.subtitles.SubtitlesStyle

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import j.b.k.r
import j.b.p.z

import kotlin.math.max

/**
 * Text view that draws subtitles with a filled pass followed by an outlined pass.
 */
class SubtitlesTextView : z {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    private var isDrawing = false
    private var colorScheme = SubtitlesColor.COLOR_1
    private var strokeWidth = 2f

    /**
     * Calling setTextColor inside onDraw triggers invalidate, so without this guard every draw
     * would schedule another draw.
     */
    override fun invalidate() {
        if (isDrawing) return // Do not send invalidation requests while drawing

        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isDrawing = true // Do not send invalidation requests while drawing

        val paint = this.paint
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)

        // The fill color is saved so it can be restored after the outline pass borrows the text
        // color.
        val textColor = currentTextColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // Outline color depends on the color scheme
        setTextColor(
            if (colorScheme.ordinal == 4) {
                // Only the scheme at ordinal 4 gets the light outline, so reordering
                // SubtitlesColor changes which scheme gets it.
                Color.parseColor("#77DDDDDD")
            } else {
                Color.parseColor("#77333333")
            }
        )
        super.onDraw(canvas)
        setTextColor(textColor)

        isDrawing = false
    }

    companion object {
        fun SubtitlesTextView.applySubtitles(
            subtitles: SubtitlesStyle,
            overriding: Boolean = false
        ) {
            // Use a software layer unless overridden
            if (!overriding) {
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            // Set a fixed amount of lines
            this.maxLines = 30
            this.gravity = Gravity.CENTER

            // Typeface
            val context = this.context
            val fontResId = subtitles.font.resId
            // On a restricted context the typeface is null, which leaves the default typeface in
            // place.
            this.typeface = if (!context.isRestricted) {
                r.a(context, fontResId, TypedValue(), 0, null, null, false)
            } else null

            // Text size
            this.textSize = subtitles.scale * (subtitles.size * 0.4f + 10f)

            // Primary color
            this.setTextColor(subtitles.color.argb)

            // Set the message
            this.text = subtitles.text

            // Blurriness
            val scalingFactor = this.textSize / 15f
            // BlurMaskFilter rejects a radius of zero or less, so a blur of 0 still gets 0.01.
            // textSize reads back in pixels, not the sp set above, so the radius grows with screen
            // density.
            this.paint.maskFilter =
                BlurMaskFilter(
                    max(0.01f, subtitles.scale * subtitles.blur * scalingFactor),
                    BlurMaskFilter.Blur.NORMAL
                )

            // Border width
            this.strokeWidth = subtitles.scale * subtitles.borderWidth

            // Border color
            this.colorScheme = subtitles.color
        }
    }
}
