/*
 * A GL pass for the HSL tweak. onDraw flattens hslValues into seven shift vectors. The shader
 * turns each pixel into HSL, adds the ALL shift to each range's shift weighted by how close the
 * pixel's hue is, applies the sum and turns the result back into RGB. The map may be filled only
 * in part, and missing ranges stay neutral.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter

/**
 * Hue, saturation and luminance per colour range. hslValues holds, per HslColor, the slider values
 * (hue, saturation, luminance), each neutral at 50: hue 0..100 turns the range by -30..+30 degrees,
 * saturation 0..100 scales it by 0..2 and luminance 0..100 shifts it by -0.3..+0.3. ALL applies to
 * every pixel; the other ranges fade out with the distance of the pixel's hue from theirs, and with
 * greyness, since a grey has no hue.
 */
class HslFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\n" +
            "uniform mediump vec3 adjustments[7];\n" +
            "vec3 rgbToHsl(vec3 c) {\n" +
            "   float maxC = max(max(c.r, c.g), c.b);\n" +
            "   float minC = min(min(c.r, c.g), c.b);\n" +
            "   float l = (maxC + minC) * 0.5;\n" +
            "   float d = maxC - minC;\n" +
            "   if (d < 0.00001) return vec3(0.0, 0.0, l);\n" +
            "   float s = l > 0.5 ? d / (2.0 - maxC - minC) : d / (maxC + minC);\n" +
            "   float h;\n" +
            "   if (maxC == c.r) h = (c.g - c.b) / d + (c.g < c.b ? 6.0 : 0.0);\n" +
            "   else if (maxC == c.g) h = (c.b - c.r) / d + 2.0;\n" +
            "   else h = (c.r - c.g) / d + 4.0;\n" +
            "   return vec3(h / 6.0, s, l);\n" +
            "}\n" +
            "float hueToRgb(float p, float q, float t) {\n" +
            "   t = fract(t);\n" +
            "   if (t < 1.0 / 6.0) return p + (q - p) * 6.0 * t;\n" +
            "   if (t < 0.5) return q;\n" +
            "   if (t < 2.0 / 3.0) return p + (q - p) * (2.0 / 3.0 - t) * 6.0;\n" +
            "   return p;\n" +
            "}\n" +
            "vec3 hslToRgb(vec3 c) {\n" +
            "   if (c.y < 0.00001) return vec3(c.z);\n" +
            "   float q = c.z < 0.5 ? c.z * (1.0 + c.y) : c.z + c.y - c.z * c.y;\n" +
            "   float p = 2.0 * c.z - q;\n" +
            "   return vec3(hueToRgb(p, q, c.x + 1.0 / 3.0), hueToRgb(p, q, c.x), hueToRgb(p, q, c.x - 1.0 / 3.0));\n" +
            "}\n" +
            "float rangeWeight(float hue, float center, float width) {\n" +
            "   float d = abs(hue - center);\n" +
            "   d = min(d, 1.0 - d);\n" +
            "   return 1.0 - smoothstep(0.0, width, d);\n" +
            "}\n" +
            "void main() {\n" +
            "   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n" +
            "   vec3 hsl = rgbToHsl(color.rgb);\n" +
            "   float colourful = smoothstep(0.0, 0.1, hsl.y);\n" +
            "   vec3 shift = adjustments[0];\n" +
            "   shift += adjustments[1] * rangeWeight(hsl.x, 0.0, 1.0 / 12.0) * colourful;\n" +
            "   shift += adjustments[2] * rangeWeight(hsl.x, 30.0 / 360.0, 1.0 / 12.0) * colourful;\n" +
            "   shift += adjustments[3] * rangeWeight(hsl.x, 60.0 / 360.0, 1.0 / 12.0) * colourful;\n" +
            "   shift += adjustments[4] * rangeWeight(hsl.x, 120.0 / 360.0, 1.0 / 6.0) * colourful;\n" +
            "   shift += adjustments[5] * rangeWeight(hsl.x, 220.0 / 360.0, 1.0 / 6.0) * colourful;\n" +
            "   shift += adjustments[6] * rangeWeight(hsl.x, 285.0 / 360.0, 1.0 / 6.0) * colourful;\n" +
            "   hsl.x = fract(hsl.x + shift.x * 30.0 / 360.0);\n" +
            "   hsl.y = clamp(hsl.y * (1.0 + shift.y), 0.0, 1.0);\n" +
            "   hsl.z = clamp(hsl.z + shift.z * 0.3, 0.0, 1.0);\n" +
            "   gl_FragColor = vec4(hslToRgb(hsl), color.a);\n" +
            "}\n"
) {

    // The order matters: ordinal picks the uniform slot, and slots 1..6 are matched in the shader
    // to hues 0, 30, 60, 120, 220 and 285 degrees, in this order.
    enum class HslColor { ALL, RED, ORANGE, YELLOW, GREEN, BLUE, PURPLE }

    // Slider values per range, each 0..100. A range with no key counts as 50 on all three. The map
    // is read on every draw.
    val hslValues = HashMap<HslColor, Triple<Float, Float, Float>>()

    override fun onDraw() {
        // Each slider becomes a shift in -1..1, 0 for a colour that has no entry.
        val adjustments = FloatArray(HslColor.values().size * 3)
        for (color in HslColor.values()) {
            val (hue, saturation, luminance) = hslValues[color] ?: Triple(50f, 50f, 50f)
            // Slider 100 gives 1, which the shader turns into +30 degrees of hue; slider 25 gives
            // -0.5, which is -15 degrees.
            adjustments[color.ordinal * 3] = (hue - 50f) / 50f
            // Saturation 0 gives -1, so the shader multiplies the saturation by 0 and the range
            // goes grey; 100 doubles it.
            adjustments[color.ordinal * 3 + 1] = (saturation - 50f) / 50f
            // Luminance 75 gives 0.5, which lifts lightness by 0.15 in the shader before clamping.
            adjustments[color.ordinal * 3 + 2] = (luminance - 50f) / 50f
        }
        // Sends all seven vec3 slots in one call, range by range with hue first. Red, orange and
        // yellow fade to zero weight 30 degrees from their centres, and green, blue and purple
        // fade at 60 degrees. A pixel at a hue of 15 degrees gets half the red shift and half the
        // orange shift. A pixel with saturation 0.05 gets half of every range shift, and a grey
        // pixel gets only ALL.
        GLES20.glUniform3fv(getUniformLocation("adjustments"), HslColor.values().size, adjustments, 0)
    }
}
