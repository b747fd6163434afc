/*
 * Turns one ValueEffect into the GPU Filter that renders it. The filter class is chosen by
 * effectType, and its parameters come from the effect's strength or its subtype's fields. isExport
 * switches grain to a texture decoded on demand and makes straightening use the source viewport
 * instead of the preview one. The when has no else branch, so every EffectType needs a case here.
 */
package app.editor.adjust

import android.opengl.Matrix
import android.util.Log
import app.effect.model.CropEffect
import app.effect.model.EffectType
import app.effect.model.HslTweak
import app.effect.model.RotationTweak
import app.effect.model.StraightenEffect
import app.effect.model.ValueEffect
import app.filter.vintage.AspectRatioFilter
import app.filter.vintage.BrightnessFilter
import app.filter.vintage.CropRegion
import app.filter.vintage.CustomShaderFilter
import app.filter.vintage.GrainFilter
import app.filter.vintage.HslFilter
import app.filter.vintage.PassthroughFilter
import app.filter.vintage.SharpenFilter
import app.filter.vintage.ShadowHighlightFilter
import app.image.render.LazyBitmap
import app.render.model.Filter
import app.render.model.base.ContrastFilter
import app.render.model.base.SaturationFilter
import app.render.model.base.TemperatureFilter
import app.utils.ratio

object EffectFactory {

    /**
     * Global switch, true until changed. While it is true, ResourceDecoder decodes the large LUT
     * image; otherwise it decodes the small one.
     */
    var useLegacyEffects = true

    /**
     * Each call builds a new filter, and nothing is cached. Subtype branches cast adjustments to
     * HslTweak, StraightenEffect, CropEffect or RotationTweak, and throw ClassCastException if the
     * object does not match its effectType.
     */
    fun createEffect(adjustments: ValueEffect,
                     isExport: Boolean):Filter =
            when(adjustments.effectType) {
                // Strength 50 gives 0, 0 gives -0.5 and 100 gives 0.5.
                EffectType.EXPOSURE ->
                    BrightnessFilter().apply {
                        value = -0.5f + adjustments.strength.toFloat()/100f}
                // Centred on 1 at strength 50: 0 gives 0.5 and 100 gives 1.5.
                EffectType.CONTRAST ->
                    ContrastFilter().apply {
                        value = 0.5f + adjustments.strength.toFloat()/100f}
                // Only value is set here, so strength 50 gives 1.0 and 100 gives 1.5.
                EffectType.HIGHLIGHTS ->
                    ShadowHighlightFilter().apply {
                        value = 0.5f + adjustments.strength.toFloat()/100f}
                // Shadows hold value at 1 and put the strength in secondValue, so 50 gives 1.0 and
                // 100 gives 2.0.
                EffectType.SHADOWS ->
                    ShadowHighlightFilter().apply {
                        value = 1f
                        secondValue = 2f * adjustments.strength.toFloat()/100f
                    }
                // Strength 0 gives 0, 50 gives 1.0 and 100 gives 2.0.
                EffectType.SATURATION ->
                    SaturationFilter().apply {
                        value = 2f * adjustments.strength.toFloat()/100f}
                // Export wraps GrainTextureDecoder in a LazyBitmap so the texture is decoded
                // later, at the size the LazyBitmap supplies. The preview uses the grain from
                // GlResourcesProvider instead.
                EffectType.GRAIN -> if (isExport)
                        GrainFilter(LazyBitmap(GrainTextureDecoder)).apply {
                            grainStrength = adjustments.scaledStrength }
                    else
                        GrainFilter(GlResourcesProvider.getGrainVintage()).apply {
                            grainStrength = adjustments.scaledStrength
                        }
                EffectType.TEMPERATURE ->
                    TemperatureFilter().apply {
                        // Above 50 the slope triples: 0 gives 4000, 50 gives 5000, 60 gives 5600
                        // and 100 gives 8000.
                        val temperatureVal =
                                if (adjustments.strength > 50)
                                    (adjustments.strength - 50) * 2000f / 100f * 3f + 5000f
                                else
                                    adjustments.strength * 2000f / 100f + 4000f
                        // Below 5000 a steeper factor applies, so 4000 gives -0.4 while 8000
                        // gives 0.18.
                        val temperatureDegree =
                                if (temperatureVal < 5000f)
                                    0.0004
                                else
                                    0.00006

                        // 5000 is neutral: 5600 gives 600 * 0.00006 = 0.036, and 4500 gives -500 *
                        // 0.0004 = -0.2.
                        value = ((temperatureVal - 5000.0) * temperatureDegree).toFloat() }
                // Strength 0 gives sharpness 0 and 100 gives 1.5.
                EffectType.SHARPEN ->
                    SharpenFilter().apply {
                        sharpness = adjustments.strength.toFloat() * 1.5f / 100f
                    }

                EffectType.HSL -> {
                    HslFilter().apply {
                        val hsl = (adjustments as HslTweak).hslItems
                        hsl.forEach { item ->
                            val colorType  = HslFilter.HslColor.valueOf(item.type.toString())
                            val hue = item.hueIntensity.toFloat()
                            // The upper half of the saturation range is compressed by half
                            val saturation = item.saturationIntensity.let {
                                // This is integer division: 70 gives 60, 71 also gives 60, and 100
                                // gives 75.
                                if (it > 50)
                                    (it - 50) / 2 + 50
                                else
                                    it
                            }.toFloat()
                            val luminance = item.luminanceIntensity.toFloat()
                            // Values are keyed by colour, so a later item of the same type
                            // replaces an earlier one.
                            hslValues[colorType] = Triple(hue, saturation, luminance)
                        }
                    }
                }

                EffectType.STRAIGHTEN ->
                    AspectRatioFilter().apply {
                        // Export straightens against the source size, and the preview against the
                        // on-screen size.
                        val originalDimensionToScale =
                                with((adjustments as StraightenEffect)) {
                                    if (isExport)
                                        viewportSrc
                                    else
                                        viewportPreview
                                }

                        // When ratio() of width to height or of height to width exceeds 5,
                        // strength maps to -2 to 2 degrees; otherwise it maps to -10 to 10
                        // degrees. Strength 50 gives 0 in both cases.
                        val intensity = if (ratio(originalDimensionToScale.width,
                                        originalDimensionToScale.height) > 5f ||
                                ratio(originalDimensionToScale.height,
                                        originalDimensionToScale.width) > 5f)
                            adjustments.strength / 25f - 2f
                        else
                            adjustments.strength / 5f - 10f

                        val width = originalDimensionToScale.width

                        val height = originalDimensionToScale.height

                        Log.d("Straighten",
                                "setStraighten() called with: intensity = [$intensity], width = [$width], height = [$height]")
                        // Rotate by the intensity and scale by the size the rotated image fits into
                        val cos = Math.abs(Math.cos(Math.toRadians(intensity.toDouble())))
                        val sin = Math.abs(Math.sin(Math.toRadians(intensity.toDouble())))
                        // sin² - cos² equals -cos(2θ). At 0 degrees it is -1, so the fitted size
                        // equals width by height and the scale is 1.
                        val denominator = sin * sin - cos * cos
                        val fittedWidth = (height * sin - cos * width) / denominator
                        val fittedHeight = (sin * width - height * cos) / denominator
                        // The fitted sizes are truncated to Int before dividing. For example, a
                        // 1000x1000 frame at 10 degrees fits 863x863, which gives a scale of about
                        // 1.159.
                        val scale = Math.max(height.toFloat() / fittedHeight.toInt(),
                                width.toFloat() / fittedWidth.toInt())
                        val transform = FloatArray(16)
                        // Rotates about the z axis by the intensity in degrees, then scales x and
                        // y by the same factor, with a z scale of 0.
                        Matrix.setRotateM(transform, 0, intensity, 0f, 0f, 1f)
                        Matrix.scaleM(transform, 0, scale, scale, 0f)
                        transformMatrix = transform
                    }

                EffectType.CROP ->
                    CropRegion()
                            .apply {
                                with((adjustments as CropEffect).copy()) {
                                    // Flips y so that it is measured from the other edge. The new
                                    // start y comes from the end y, and the new end y from the
                                    // start y, both read from adjustments; the flipped points then
                                    // set left, top, right and bottom.
                                    startPoint.y = 1f - adjustments.endPoint.y
                                    endPoint.y = 1f - adjustments.startPoint.y
                                    left = startPoint.x
                                    top = startPoint.y
                                    right = endPoint.x
                                    bottom = endPoint.y
                                }
                            }

                // degrees is truncated to Int before it is placed into the shader source, so
                // fractional angles are dropped.
                EffectType.ROTATION ->
                    (adjustments as RotationTweak).orientation.degrees?.toInt()
                            .let {
                                // Turns the image clockwise by the orientation's degrees, 0 when it has none.
                                CustomShaderFilter("precision mediump float;varying vec2 vTextureCoord;uniform lowp sampler2D sTexture;void main() {float a = radians(${it ?: 0}.0);lowp vec4 color = texture2D(sTexture, mat2(cos(a), sin(a), -sin(a), cos(a)) * (vTextureCoord - 0.5) + 0.5);gl_FragColor = color;}") }

                // Clearing the edits adds no shader change.
                EffectType.CLEAR_EDIT -> PassthroughFilter()
            }

}
