/*
 * Effect holding one editable radius value, which starts at zero.
 */
package app.adjustments

class RadiusOverlay(var radius: Float = 0.0f) : FrameEffect()
