/*
 * Describes one template layer: a fractional area, rotation, scale and move values, an optional
 * path or lazy bitmap source, a view, and an optional mask and blend. StickerLayoutTask creates
 * these items and repositions them.
 */
package app.template.sticker

import android.graphics.PointF
import app.image.render.LazyBitmap
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

data class TemplateItem(
    var area: Area = Area(0.0, 0.0, 0.0, 0.0),
    var rotation: Double = 0.0,
    var path: String? = null,
    var scale: Double = 1.0,
    var move: PointF = PointF(.5f, .5f),
    var view: TemplateImageView? = null,
    var bitmap: LazyBitmap? = null,
    var mask: Region2? = null,
    var blend: Blend? = null,
) {

}
