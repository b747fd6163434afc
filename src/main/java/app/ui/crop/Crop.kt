/*
 * Crop state with normalized corners, defaulting to the full frame.
 */
package app.ui.crop

data class Crop(
    var isActivated: Boolean = false,
    var wasActivated: Boolean = false,
    var leftTop: PointN = PointN(0f, 0f),
    var rightBottom: PointN = PointN(1f, 1f)
)
