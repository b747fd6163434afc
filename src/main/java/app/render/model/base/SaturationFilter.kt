/*
 * Sends value as the saturation uniform on each draw. The luminance weights add up to 1, so pure
 * red (1, 0, 0) has luminance 0.2125, and value 0 turns it into a grey of 0.2125.
 */
package app.render.model.base

import android.opengl.GLES20
import app.render.model.Filter

/**
 * Mixes each pixel with its own luminance: value 0 gives grey, 1 leaves the colours as they are
 * and 2 doubles their distance from grey.
 */
class SaturationFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp float saturation;\nconst mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\nvoid main() {\n   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n   lowp float luminance = dot(color.rgb, luminanceWeighting);\n   gl_FragColor = vec4(clamp(mix(vec3(luminance), color.rgb, saturation), 0.0, 1.0), color.a);\n}\n"
) {

    var value = 1f

    override fun onDraw() {
        GLES20.glUniform1f(getUniformLocation("saturation"), value)
    }
}
