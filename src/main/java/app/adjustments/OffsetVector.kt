/*
 * Effect holding an editable horizontal and vertical offset, both starting at zero.
 */
package app.adjustments

class OffsetVector(var offsetX: Float = 0.0f, var offsetY: Float = 0.0f) : FrameEffect()
