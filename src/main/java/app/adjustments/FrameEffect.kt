/*
 * Parent of the blur, offset and scale effects, each tagged EffectKind.FRAME.
 */
package app.adjustments

import app.effect.model.EffectKind

open class FrameEffect : Effect(EffectKind.FRAME) {
}
