/*
 * Holds a sticker's editable text style, with defaults for a new sticker. The fields are vars, so
 * a data-class instance's equality and hash code change when it is edited.
 */
package app.sticker

data class StickerTextSettings(
    var text: String = "The art of life.",
    var font: FontFamily = defaultFont,
    var fontSize: Float = 0.2f,
    var fontSpacing: Float = 0.5f,
    var lineSpacing: Float = 0.2f,
    var color: TextColor = defaultColor,
    var alignment: TextAlignment = defaultAlignment
) : StickerSettings() {
    companion object {
        val defaultFont = FontFamily.FONT_3
        val defaultColor = TextColor.COLOR_1
        val defaultAlignment = TextAlignment.CENTER
    }
}
