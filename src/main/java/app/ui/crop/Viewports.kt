/*
 * Source, preview and maximum preview sizes, each starting as the default viewport.
 */
package app.ui.crop

import app.effect.model.DefaultViewports
import app.exif.Size

data class Viewports(
    var src: Size = DefaultViewports.defaultViewport,
    var preview: Size = DefaultViewports.defaultViewport,
    var maxPreview: Size = DefaultViewports.defaultViewport,
    var isMaxPreviewCalculated: Boolean = false,
)
