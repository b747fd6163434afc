/*
 * A rotation value effect holding an Orientation; copy returns a new tweak with the same
 * orientation.
 */
package app.effect.model

import app.exif.Orientation

class RotationTweak(
    var orientation: Orientation
) : ValueEffect(EffectType.ROTATION, 100) {

    override fun copy(): ValueEffect {
        return RotationTweak(orientation)
    }
}
