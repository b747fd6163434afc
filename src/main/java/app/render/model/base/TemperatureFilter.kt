/*
 * Sends value as the temperature uniform on each draw. The overlay doubles dark channels times the
 * warm colour: a red of 0.4 becomes 0.744, and value 0.3 moves it to 0.4 + 0.3 × 0.344 = 0.503.
 * Blue meets 0 in the warm colour, so positive values darken it.
 */
package app.render.model.base

import android.opengl.GLES20
import app.render.model.Filter

/**
 * White balance: overlays a warm orange on the image and mixes the result in by value. 0 leaves
 * the image as it is, positive values warm it (0.3 is strong) and negative values push it the
 * other way, toward blue (-0.4 is strong).
 */
class TemperatureFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp float temperature;\nconst lowp vec3 warm = vec3(0.93, 0.54, 0.0);\nvoid main() {\n   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n   lowp vec3 low = 2.0 * color.rgb * warm;\n   lowp vec3 high = vec3(1.0) - 2.0 * (vec3(1.0) - color.rgb) * (vec3(1.0) - warm);\n   lowp vec3 overlay = mix(low, high, step(0.5, color.rgb));\n   gl_FragColor = vec4(clamp(mix(color.rgb, overlay, temperature), 0.0, 1.0), color.a);\n}\n"
) {

    var value = 0f

    override fun onDraw() {
        GLES20.glUniform1f(getUniformLocation("temperature"), value)
    }
}
