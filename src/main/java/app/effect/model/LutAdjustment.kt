/*
 * Pairs a LutPreset with a strength that defaults to 100; copy keeps both.
 */
package app.effect.model

class LutAdjustment(
    var type: LutPreset, strength: Int = 100
) : EffectBase(strength) {
    fun copy(): LutAdjustment {
        return LutAdjustment(this.type, this.strength)
    }
}
