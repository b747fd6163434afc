/*
 * Holds hue, saturation and luminance intensities for one HueRange, each defaulting to 50.
 */
package app.effect.model

data class HslItem(
    var type: HueRange,
    var hueIntensity: Int = 50,
    var saturationIntensity: Int = 50,
    var luminanceIntensity: Int = 50
)
