/*
 * DEBUG frame effect with four edge values plus padding and spacing, all zero by default; copy
 * passes all six values to a new instance.
 */
package app.effect.model

class DebugFrame(
    var top: Float = 0f,
    var left: Float = 0f,
    var bottom: Float = 0f,
    var right: Float = 0f,
    var padding: Float = 0f,
    var spacing: Float = 0f
) : FrameEffect(
    frameType = FrameType.DEBUG
) {

    override fun copy(): TypedEffect = DebugFrame(
        top = top,
        left = left,
        bottom = bottom,
        right = right,
        padding = padding,
        spacing = spacing
    )
}
