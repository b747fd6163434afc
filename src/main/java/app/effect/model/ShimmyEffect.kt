/*
 * SHIMMY effect with a variant, an amount, a frequency, a softness and a count, and a strength
 * fixed at 0; copy duplicates all five fields.
 */
package app.effect.model

class ShimmyEffect(
    var shimmyType: ShimmyType = ShimmyType.EMPTY,
    var amount: Float = 0.143f,
    var frequency: Float = 0.616f,
    var softness: Float = 0.5f,
    var count: Int = 1
) : TypedEffect(
    type = EffectKind.SHIMMY,
    strength = 0
) {

    override fun copy(): ShimmyEffect = ShimmyEffect(
        shimmyType = shimmyType,
        amount = amount,
        frequency = frequency,
        softness = softness,
        count = count
    )
}
