/*
 * A vintage effect of kind VINTAGE1 whose strength defaults to 100.
 */
package app.adjustments

import app.effect.model.EffectKind

class VintageEffect(strength: Int = 100) : Effect(EffectKind.VINTAGE1, strength) {
}
