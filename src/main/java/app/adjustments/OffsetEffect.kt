/*
 * A frame-kind effect holding x and y float offsets, both zero by default.
 */
package app.adjustments

class OffsetEffect(
    var x: Float = 0f,
    var y: Float = 0f
) : FrameEffect() {
}
