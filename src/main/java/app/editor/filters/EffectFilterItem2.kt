/*
 * Turns an EffectType into a filter entry whose settings come from createSettings. createSettings
 * maps each type to its own ValueEffect instance or to a plain ValueEffect seeded from
 * TweakDefaults. The item always passes true as FilterItem's third argument.
 */
package app.editor.filters

import app.effect.model.CropEffect
import app.effect.model.EffectType
import app.effect.model.HslTweak
import app.effect.model.RotationTweak
import app.effect.model.SharpenEffect
import app.effect.model.StraightenEffect
import app.gallery.edit.defaults.TweakDefaults
import app.effect.model.ValueEffect
import app.exif.Orientation

class EffectFilterItem2(
    val type: EffectType,
    name: String,
    val strength: Int,
    visible: Boolean = false
) : FilterItem(name, visible, true) {

    fun createSettings(): ValueEffect {
        // The when is exhaustive over EffectType, so a new constant needs a branch here before the
        // code compiles.
        return when (type) {
            EffectType.EXPOSURE,
            EffectType.CONTRAST,
            EffectType.SHADOWS,
            EffectType.HIGHLIGHTS,
            EffectType.SATURATION,
            EffectType.GRAIN,
            EffectType.TEMPERATURE,
            EffectType.CLEAR_EDIT ->
                // Plain value tweaks built from the type's defaults
                ValueEffect(type, TweakDefaults.intensityFor(type))

            // Sharpen takes a fixed 0.5f as its first argument, along with the default intensity.
            EffectType.SHARPEN ->
                SharpenEffect(0.5f, TweakDefaults.intensityFor(EffectType.SHARPEN))

            EffectType.HSL ->
                HslTweak()

            EffectType.STRAIGHTEN ->
                StraightenEffect()

            EffectType.CROP ->
                CropEffect()

            EffectType.ROTATION ->
                RotationTweak(orientation = Orientation.ROTATED_0)
        }
    }

    /**
     * Property initializers run after the constructor vals are set, so type is ready here even
     * though this is declared below createSettings.
     */
    var settings: ValueEffect = createSettings()
}
