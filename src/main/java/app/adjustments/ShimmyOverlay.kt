/*
 * Shimmy effect settings: a type string, speed, intensity and fade, plus a count that starts at
 * one.
 */
package app.adjustments

import app.effect.model.EffectKind

class ShimmyOverlay(var shimmyType: String = "",
                    var speed: Float = 0.0f,
                    var intensity: Float = 0.0f,
                    var fade: Float = 0.0f,
                    var count: Int = 1)
  : Effect(EffectKind.SHIMMY)
