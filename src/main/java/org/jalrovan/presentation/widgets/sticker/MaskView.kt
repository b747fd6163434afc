/*
 * Photo slots clipped to a circle, the upper half of a circle or a diamond. On each size change
 * the base view rebuilds its clip path from the subclass's outline and, once both sides are
 * positive, replaces its background with a template bitmap drawn for the ShapeType passed in. The
 * draw method then clips everything this view paints, background included, to that path.
 */
package org.jalrovan.presentation.widgets.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import app.sticker.ShapeType

/**
 * A photo slot that keeps its own placeholder background, drawn for its shape, and clips the
 * picture to that shape.
 */
abstract class MaskView(context: Context?, attrs: AttributeSet?, private val shape: ShapeType) :
    TemplateImageView(context, attrs) {

    /**
     * Empty until the first size change, and clipping to an empty path leaves nothing visible.
     */
    private val clip = Path()

    /** The outline of the shape in a view of the given size. */
    abstract fun outline(path: Path, width: Float, height: Float)

    override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
        super.onSizeChanged(xNew, yNew, xOld, yOld)
        // The outline methods only append to the path, so without this reset the old outline would
        // stay in the clip after a resize.
        clip.reset()
        outline(clip, xNew.toFloat(), yNew.toFloat())
        // A zero-sized view gets no new bitmap and keeps its previous background.
        if (xNew > 0 && yNew > 0) background = BitmapDrawable(resources, createTemplateBitmap(xNew, yNew, shape))
    }

    override fun draw(canvas: Canvas) {
        // The save and restore pair limits the clip to this view's own drawing, so the parent's
        // later drawing is not clipped.
        canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restore()
    }
}

class CircleMaskView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    MaskView(context, attrs, ShapeType.CIRCLE) {
    override fun outline(path: Path, width: Float, height: Float) {
        // A centred circle fitted to the shorter side: for a 200x100 view the radius is 50 and the
        // centre is (100, 50).
        path.addCircle(width / 2, height / 2, minOf(width, height) / 2, Path.Direction.CW)
    }
}

/** The upper half of a circle standing on the view's bottom edge. */
class HalfCircleMaskView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    MaskView(context, attrs, ShapeType.HALFCIRCLE) {
    override fun outline(path: Path, width: Float, height: Float) {
        // The radius is limited by half the width and by the full height: a 300x100 view gives
        // radius 100, so the arc spans x from 50 to 250 and rises from y 100 to 0.
        val radius = minOf(width / 2, height)
        // The oval is centred on the bottom edge. The arc starts at its left end (180 degrees) and
        // sweeps clockwise through the top. With forceMoveTo the arc starts a new contour, and
        // close joins the two ends along the bottom.
        path.arcTo(width / 2 - radius, height - radius, width / 2 + radius, height + radius, 180f, 180f, true)
        path.close()
    }
}

class DiamondMaskView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    MaskView(context, attrs, ShapeType.RECTANGLE) {
    override fun outline(path: Path, width: Float, height: Float) {
        // Each corner of the diamond is the midpoint of one edge of the view, so the diamond
        // touches all four sides.
        path.moveTo(width / 2, 0f)
        path.lineTo(width, height / 2)
        path.lineTo(width / 2, height)
        path.lineTo(0f, height / 2)
        path.close()
    }
}
