/*
 * Pairs a LUT preset with an integer intensity; toString prints the name LutsAdjustmentsEntity.
 */
package app.adjustments

import app.effect.model.LutPreset

data class LutsEntity(
    var type: LutPreset,
    var intensity: Int
) {
    override fun toString(): String = "LutsAdjustmentsEntity(type=$type, intensity=$intensity)"
}
