/*
 * Stop-motion effect with a threshold, a duration and an offset, and a strength of 100;
 * EffectBase.asStopMotion returns instances of it.
 */
package app.effect.model

class StopMotionEffect(
    var threshold: Float = 0.15f,
    var duration: Float = 5.0f,
    var offset: Float = -1.0f
) : TypedEffect(
    type = EffectKind.STOP_MOTION,
    strength = 100
) {

    override fun copy(): TypedEffect = StopMotionEffect(
        threshold = threshold,
        duration = duration,
        offset = offset,
    )
}
