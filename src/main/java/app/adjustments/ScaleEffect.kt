/*
 * A frame-kind effect holding one float scale value, zero by default.
 */
package app.adjustments

class ScaleEffect(var value: Float = 0f) : FrameEffect() {
}
