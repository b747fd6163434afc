/*
 * A sharpen overlay whose zIndex comes from TweakDefaults.intensityFor(SHARPEN) unless passed in.
 * Its own float strength defaults to 1.
 */
package app.adjustments

import app.effect.model.EffectType
import app.gallery.edit.defaults.TweakDefaults

class SharpenEffect(
    zIndex: Int = TweakDefaults.intensityFor(EffectType.SHARPEN),
    var strength: Float = 1f
) : OverlayBase(EffectType.SHARPEN, zIndex = zIndex)
