/*
 * BORDERLINE frame effect carrying a thickness and a padding; copy returns a new instance with
 * both values.
 */
package app.effect.model

class BorderlineFrame(
    var thickness: Float = 0.13333333f,
    var padding: Float = 0.14285713f
) : FrameEffect(
    frameType = FrameType.BORDERLINE
) {

    override fun copy(): TypedEffect = BorderlineFrame(
        thickness = thickness,
        padding = padding
    )
}
