/*
 * A rotation overlay at zIndex 100 that wraps one Orientation, starting at ROTATED_0 when built
 * without arguments. As a data class, its equality and hashing use only orientation.
 */
package app.adjustments

import app.effect.model.EffectType
import app.exif.Orientation

data class RotationEntity(var orientation: Orientation) :
    OverlayBase(type = EffectType.ROTATION, zIndex = 100) {
    constructor() : this(Orientation.ROTATED_0)

    override fun toString(): String = "RotationAdjustmentsEntity(orientation=$orientation)"
}
