package app.adjustments

import app.effect.model.EffectType
import app.gallery.edit.defaults.TweakDefaults

/** Свойства для некоторых эффектов фильтра */
class ViewportOverlay(zIndex: Int = TweakDefaults.intensityFor(EffectType.STRAIGHTEN),
                      var viewportSrc: SizeEntity = AdjustmentDefaults.defaultViewport,
                      var viewportPreview: SizeEntity = AdjustmentDefaults.defaultViewport
) : OverlayBase(EffectType.STRAIGHTEN, zIndex)
