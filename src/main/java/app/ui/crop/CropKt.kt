/*
 * Converts a normalized crop to pixels by scaling each corner span by the canvas size and
 * rounding, e.g. x from 0.25 to 0.75 on width 1000 gives 500.
 */
package app.ui.crop

import app.exif.Size
import kotlin.math.roundToInt

fun cropSize(crop: Crop, canvas: Size): Size {
    val w = cropWidth(crop, canvas)
    val h = cropHeight(crop, canvas)
    return Size(w, h)
}

fun cropHeight(crop: Crop, canvas: Size): Int {
    val h = (crop.rightBottom.y - crop.leftTop.y) * canvas.height
    return h.roundToInt()
}

fun cropWidth(crop: Crop, canvas: Size): Int {
    val w = (crop.rightBottom.x - crop.leftTop.x) * canvas.width
    return w.roundToInt()
}
