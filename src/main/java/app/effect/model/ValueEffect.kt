/*
 * Adjustment effect keyed by an EffectType, whose strength defaults per type from TweakDefaults.
 */
package app.effect.model

import app.gallery.edit.defaults.TweakDefaults

open class ValueEffect(
    var effectType: EffectType,
    strength: Int = TweakDefaults.intensityFor(effectType)
) : EffectBase(strength) {

    /**
     * Maps strength linearly onto 0.3 per 100: a strength of 100 gives 0.3, and 50 gives 0.15.
     */
    val scaledStrength: Float
        get() = strength * 0.3f / 100f

    open fun copy(): ValueEffect = ValueEffect(effectType, strength)
}
