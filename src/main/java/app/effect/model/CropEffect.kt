/*
 * Crop effect storing the source size and a start and end point, which default to (0,0) and (1,1).
 */
package app.effect.model

import app.exif.Size
import app.gallery.edit.defaults.TweakDefaults
import app.ui.crop.PointN

class CropEffect(
    var source: Size = Size(0, 0),
    var startPoint: PointN = PointN(0f, 0f),
    var endPoint: PointN = PointN(1f, 1f),
) : ValueEffect(
    effectType = EffectType.CROP,
    strength = TweakDefaults.intensityFor(EffectType.CLEAR_EDIT)
) {

    /**
     * Calls copy on the size and on both points instead of passing their existing references to
     * the new crop.
     */
    override fun copy(): CropEffect = CropEffect(
        source = source.copy(),
        startPoint = startPoint.copy(),
        endPoint = endPoint.copy(),
    )
}
