/*
 * CLASSIC frame effect with one thickness value, kept by copy.
 */
package app.effect.model

class ClassicFrame(
    var thickness: Float = 0f
) : FrameEffect(
    frameType = FrameType.CLASSIC
) {

    override fun copy(): TypedEffect = ClassicFrame(
        thickness = thickness
    )
}
