/*
 * EIGHTMM frame with a thickness that defaults to 20/70, about 0.286.
 */
package app.effect.model

class EightMmFrame(var thickness: Float = 20f / 70f) : FrameEffect(
    frameType = FrameType.EIGHTMM
) {

    override fun copy(): TypedEffect = EightMmFrame(
        thickness = thickness
    )
}
