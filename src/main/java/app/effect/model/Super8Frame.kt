/*
 * SUPER8 frame with flicker and scratch values; copy keeps both.
 */
package app.effect.model

class Super8Frame(
    var flicker: Float = 0.3333333f,
    var scratch: Float = 0.75f
) : FrameEffect(
    frameType = FrameType.SUPER8
) {

    override fun copy(): TypedEffect = Super8Frame(
        flicker = flicker,
        scratch = scratch
    )
}
