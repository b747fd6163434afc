/*
 * VINTAGE1 effect whose strength defaults to 100 and is kept by copy.
 */
package app.effect.model

class VintageEffect(
    strength: Int = 100
) : TypedEffect(
    type = EffectKind.VINTAGE1,
    strength = strength
) {

    override fun copy(): TypedEffect = VintageEffect(
        strength = strength
    )
}
