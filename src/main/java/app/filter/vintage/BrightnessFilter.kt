/*
 * value is sent to the shader's brightness uniform on every draw, so a change shows on the next
 * frame. Each channel's sum is clamped to 0..1, and alpha is kept.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter

/**
 * Adds value to every colour channel: -0.5 darkens by half the range, 0 leaves the image as it
 * is and 0.5 brightens by half.
 */
class BrightnessFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp float brightness;\nvoid main() {\n   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n   gl_FragColor = vec4(clamp(color.rgb + vec3(brightness), 0.0, 1.0), color.a);\n}\n"
) {

    var value = 0f

    override fun onDraw() {
        GLES20.glUniform1f(getUniformLocation("brightness"), value)
    }
}
