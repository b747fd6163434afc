/*
 * A prism TypedEffect holding strength2 and spread, both carried over by copy.
 */
package app.effect.model

class PrismEffect(
    var strength2: Float = 0.6f,
    var spread: Float = 0.2f
) : TypedEffect(EffectKind.PRISM, 0){
    override fun copy(): TypedEffect {
        return PrismEffect(strength2, spread)
    }
}
