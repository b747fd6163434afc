/*
 * Sends value as the contrast uniform on each draw. With value 1.5, a channel of 0.8 becomes 0.95,
 * and one of 0.9 becomes 1.1, which is clamped to 1.
 */
package app.render.model.base

import android.opengl.GLES20
import app.render.model.Filter

/**
 * Scales each channel's distance from mid-grey by value: 1 leaves the image as it is, 0.5 halves
 * the contrast and 1.5 raises it by half.
 */
class ContrastFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp float contrast;\nvoid main() {\n   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n   gl_FragColor = vec4(clamp((color.rgb - vec3(0.5)) * contrast + vec3(0.5), 0.0, 1.0), color.a);\n}\n"
) {

    /**
     * Read on every draw, so a change shows on the next frame.
     */
    var value = 1f

    override fun onDraw() {
        GLES20.glUniform1f(getUniformLocation("contrast"), value)
    }
}
