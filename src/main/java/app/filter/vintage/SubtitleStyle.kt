/*
 * Holds mutable text, size, font, outline, color, position, canvas size and gravity settings
 * together.
 */
package app.filter.vintage

import app.render.model.Size

class SubtitleStyle(
    var text: String,
    var textSize: Float,
    var fontType: FontType,
    var outlineWidth: Float,
    var fontColor: SubtitleColor,
    var positionX: Float,
    var positionY: Float,
    var canvasSize: Size,
    var gravity: Int
)
