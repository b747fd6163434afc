/*
 * Subtitle effect settings: text, rotation, font, size, color and spacing, plus a canvas size.
 */
package app.adjustments

import app.effect.model.EffectKind
import app.gallery.edit.defaults.TweakDefaults
import app.filter.vintage.FontType
import app.filter.vintage.SubtitleColor

/**
 * Font and color defaults come from TweakDefaults. canvasSize and canvasWidth are separate fields
 * that both start at 640, so changing one leaves the other unchanged.
 */
class SubtitlesOverlay(var text: String = "Tap to edit",
                       var rotation: Float = 0.0f,
                       var fontType: FontType = TweakDefaults.defaultFont,
                       var fontSize: Float = 33.33f,
                       var fontColor: SubtitleColor = TweakDefaults.defaultColor,
                       var lineSpacing: Float = 4.75f,
                       var letterSpacing: Float = 0.90f,
                       var canvasSize: SizeEntity = SizeEntity(640, 640),
                       var canvasWidth: Int = 640
) : Effect(EffectKind.SUBTITLES)
