package app.adjustments

import app.effect.model.EffectType

/** Свойства для некоторых эффектов фильтра */
open class OverlayBase(var type: EffectType, var zIndex: Int)
