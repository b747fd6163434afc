/*
 * Base of the frame effects: kind FRAME, strength 0, plus a frame type.
 */
package app.effect.model

open class FrameEffect(
    val frameType: FrameType = FrameType.EMPTY
) : TypedEffect(type = EffectKind.FRAME, strength = 0)
