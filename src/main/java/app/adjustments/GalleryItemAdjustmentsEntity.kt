/*
 * Groups one gallery item's adjustments: a LUT preset at intensity 100, tweak overlays, dust
 * settings and effects, each empty by default.
 */
package app.adjustments

import app.effect.model.DustType
import app.effect.model.LutPreset

data class GalleryItemAdjustmentsEntity(
    var lutsAdjustments: LutsEntity = LutsEntity(LutPreset.EMPTY, 100),
    var tweaksAdjustments: List<OverlayBase> = emptyList(),
    var dustsAdjustments: DustsEntity = DustsEntity(DustType.EMPTY),
    var effectsAdjustments: List<Effect> = emptyList()
)
