/*
 * A frame-kind effect that holds one float blur value, which is zero by default.
 */
package app.adjustments

class BlurEffect(var value: Float = 0f) : FrameEffect() {
}
