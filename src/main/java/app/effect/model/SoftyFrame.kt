/*
 * SOFTY frame with one softness value, zero by default.
 */
package app.effect.model

class SoftyFrame(
    var softness: Float = 0f
) : FrameEffect(
    frameType = FrameType.SOFTY
) {
    override fun copy(): TypedEffect = SoftyFrame(
        softness = softness
    )
}
