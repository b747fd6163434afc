package app.filter.vintage

import app.render.model.Filter

/**
 * The part of the frame to keep, as fractions of its width and height with y growing upward:
 * left..right and top..bottom, where top is the lower value. It draws its input unchanged; the
 * renderer reads the region from the chain and cuts the input to it before drawing.
 */
class CropRegion : Filter() {
    @JvmField
    var left = 0f

    @JvmField
    var top = 0f

    @JvmField
    var right = 1f

    @JvmField
    var bottom = 1f
}
