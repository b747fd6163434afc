package app.effect.model

import app.exif.Size
import app.filter.vintage.FontType
import app.filter.vintage.SubtitleColor
import app.gallery.edit.defaults.TweakDefaults

/**
 * Defaults give a 640x640 canvas, placeholder text, zIndex 640 (the canvas width the text and
 * stroke sizes are given for, as the saved settings default it) and a fixed strength of 0.
 */
class TextOverlayEffect(
    var text: String = "Tap to edit",
    var rotation: Float = 0f,
    var fontType: FontType = TweakDefaults.defaultFont,
    var size: Float = 33.33f,
    var fontColor: SubtitleColor = TweakDefaults.defaultColor,
    var lineHeight: Float = 4.75f,
    var opacity: Float = 0.9f,
    var canvasSize: Size = Size(640, 640),
    var zIndex: Int = 640
) : TypedEffect(
    type = EffectKind.SUBTITLES,
    strength = 0
) {


    /**
     * canvasSize is copied so the copy gets its own Size; the other fields are passed as they are.
     */
    override fun copy(): TextOverlayEffect = TextOverlayEffect(
        text = text,
        rotation = rotation,
        fontType = fontType,
        size = size,
        fontColor = fontColor,
        lineHeight = lineHeight,
        opacity = opacity,
        canvasSize = canvasSize.copy(),
        zIndex = zIndex
    )
}
