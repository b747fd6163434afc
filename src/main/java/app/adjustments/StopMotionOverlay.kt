/*
 * Stop-motion effect with editable sensitivity, frame rate and maxFrames, each with a default.
 */
package app.adjustments

import app.effect.model.EffectKind

class StopMotionOverlay(
        var sensitivity: Float = 0.15f,
        var frameRate: Float = 5f,
        var maxFrames: Float = -1f)
  : Effect(EffectKind.STOP_MOTION, 100)
