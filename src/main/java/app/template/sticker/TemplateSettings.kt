/*
 * Output size and color, filled from the host's ratio size and backgroundColor.
 */
package app.template.sticker

import app.exif.Size

data class TemplateSettings(
    var outSize: Size,
    var color: Int,
) {

}
