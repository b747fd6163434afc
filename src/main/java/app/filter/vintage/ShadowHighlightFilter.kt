/*
 * A single-pass colour filter: the fragment shader does all the tonal work, and the Kotlin side
 * only feeds the two strengths into its uniforms before each draw.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter

/**
 * Lifts or lowers the highlights by value and the shadows by secondValue. Both leave the image as
 * it is at 1; above 1 they brighten their tones, below 1 they darken them. The shift is weighted by
 * how dark or light the pixel is and added to all three channels, so the hue is kept.
 */
class ShadowHighlightFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp float highlights;\nuniform lowp float shadows;\nconst mediump vec3 luminanceWeighting = vec3(0.3, 0.59, 0.11);\nvoid main() {\n   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n   mediump float luminance = dot(color.rgb, luminanceWeighting);\n   mediump float shadowMask = 1.0 - smoothstep(0.0, 0.6, luminance);\n   mediump float highlightMask = smoothstep(0.4, 1.0, luminance);\n   mediump float shift = (shadows - 1.0) * 0.35 * shadowMask + (highlights - 1.0) * 0.35 * highlightMask;\n   gl_FragColor = vec4(clamp(color.rgb + vec3(shift), 0.0, 1.0), color.a);\n}\n"
) {

    var value = 1f

    var secondValue = 1f

    /**
     * Both strengths enter the shift as (x − 1) × 0.35 times their mask. For example, secondValue
     * 2 on a black pixel (luminance 0, shadowMask 1, highlightMask 0) adds 0.35 to each channel,
     * and the clamp keeps the result at or below 1. The masks overlap between luminance 0.4 and
     * 0.6, where both strengths act.
     */
    override fun onDraw() {
        GLES20.glUniform1f(getUniformLocation("highlights"), value)
        GLES20.glUniform1f(getUniformLocation("shadows"), secondValue)
    }
}
