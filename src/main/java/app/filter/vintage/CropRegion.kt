/*
 * A pass-through filter that carries a crop rectangle through the filter chain. find lets the
 * renderer pull the rectangle out of a single filter or out of a chain.
 */
package app.filter.vintage

import app.render.model.Filter
import app.render.model.FilterChain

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

    /**
     * A bare CropRegion is returned as it is. In a chain only the first one counts, and null or
     * any other filter gives null.
     */
    companion object {
        /** The chain's first CropRegion (or the filter itself), as BitmapProcessor finds it. */
        @JvmStatic
        fun find(filter: Filter?): CropRegion? =
            filter as? CropRegion ?: (filter as? FilterChain)?.filters?.firstOrNull { it is CropRegion } as? CropRegion
    }
}
