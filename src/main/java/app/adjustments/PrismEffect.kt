/*
 * A prism effect with x and y offsets and strength fixed at 0; the no-argument constructor sets
 * both offsets to zero.
 */
package app.adjustments

import app.effect.model.EffectKind

class PrismEffect(
    var offsetX: Float,
    var offsetY: Float
) : Effect(EffectKind.PRISM, 0) {

    constructor() : this(0f, 0f)
}
