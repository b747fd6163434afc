/*
 * SHARPEN value effect that adds a sharpness; copy keeps both the sharpness and the strength.
 */
package app.effect.model

class SharpenEffect(
    var sharpness: Float,
    strength: Int
) : ValueEffect(
    effectType = EffectType.SHARPEN,
    strength = strength
) {

    override fun copy(): ValueEffect = SharpenEffect(
        sharpness = sharpness,
        strength = strength
    )
}
