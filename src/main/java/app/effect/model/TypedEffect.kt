/*
 * Effect tagged by an EffectKind; the base copy keeps the kind and the strength.
 */
package app.effect.model

open class TypedEffect(
    var type: EffectKind = EffectKind.EMPTY,
    strength: Int = 0
) : EffectBase(strength) {

    open fun copy(): TypedEffect = TypedEffect(type, strength)
}
