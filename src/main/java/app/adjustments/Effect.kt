/*
 * Base for effects, each tagged with an EffectKind and an integer strength that is zero unless
 * given.
 */
package app.adjustments

import app.effect.model.EffectKind

open class Effect(
    var type: EffectKind,
    var strength: Int = 0
) {
}
