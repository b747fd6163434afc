/*
 * A crop overlay drawn at zIndex 100. It stores a source size plus start and end points, which
 * default to (0,0) and (1,1).
 */
package app.adjustments

import app.effect.model.EffectType

class CropEffect(
    var src: SizeEntity = AdjustmentDefaults.defaultViewport,
    var startPoint: PointEntity = PointEntity(0f, 0f),
    var endPoint: PointEntity = PointEntity(1f, 1f)
) : OverlayBase(EffectType.CROP, zIndex = 100) {
}
