/*
 * Adjustment kinds carried by ValueEffect; CROP and CLEAR_EDIT are the ones EffectBase checks.
 */
package app.effect.model

enum class EffectType {
    EXPOSURE,
    CONTRAST,
    SHADOWS,
    HIGHLIGHTS,
    SATURATION,
    GRAIN,
    TEMPERATURE,
    SHARPEN,
    HSL,
    STRAIGHTEN,
    CROP,
    ROTATION,
    CLEAR_EDIT
}
