/*
 * Dust overlay settings: a dust type, an intensity defaulting to 100, rotation, horizontal and
 * vertical flips, a black flag, and separate source and preview viewport sizes that both default
 * to the shared 100 by 100 size.
 */
package app.adjustments

import app.effect.model.DustType

data class DustsEntity(
    var type: DustType,
    var intensity: Int = 100,
    var rotation: Int = 0,
    var isFlipHorizontal: Boolean = false,
    var isFlipVertical: Boolean = false,
    var isBlack: Boolean = false,
    var viewportSrc: SizeEntity = AdjustmentDefaults.defaultViewport,
    var viewportPreview: SizeEntity = AdjustmentDefaults.defaultViewport
) {
    /**
     * Every constructor field is listed, but under the printed name DustsAdjustmentsEntity rather
     * than the class name.
     */
    override fun toString(): String =
        "DustsAdjustmentsEntity(type=$type, intensity=$intensity, rotation=$rotation, " +
                "isFlipHorizontal=$isFlipHorizontal, isFlipVertical=$isFlipVertical, isBlack=$isBlack, " +
                "viewportSrc=$viewportSrc, viewportPreview=$viewportPreview)"
}
