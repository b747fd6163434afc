package app.adjustments

import app.effect.model.EffectType
import app.gallery.edit.defaults.TweakDefaults

/**
 * The HSL tweak as stored: 21 values, hue, saturation and luminance for each of the seven ranges
 * in the order ALL, RED, ORANGE, YELLOW, GREEN, BLUE, PURPLE.
 */
class HslEntity(var values: List<Int> = List(21) { 50 }) :
    OverlayBase(EffectType.HSL, TweakDefaults.intensityFor(EffectType.HSL))
