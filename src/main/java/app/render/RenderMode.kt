package app.render

/** How a video frame is fitted to the output size. */
enum class RenderMode {
    /** The frame is scaled to cover the output and its middle kept. */
    PRESERVE_ASPECT_CROP,

    /** The whole frame is stretched over the output; the filter chain cuts the crop. */
    CUSTOM_CROP
}
