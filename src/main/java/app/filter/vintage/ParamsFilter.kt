/*
 * Splits color channels. Red comes from the pixel itself, green from a point shifted by (-dx, dy),
 * and blue from twice that x shift, with alpha forced to 1. onDraw uploads paramValues, whose
 * first two entries set the shift.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter
import java.nio.FloatBuffer

class ParamsFilter : Filter(
    "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n",
    "precision mediump float;varying vec2 vTextureCoord;\n" +
            "\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform vec4 params;\n" +
            "\n" +
            "void main(){\n" +
            "   float pX = params.x;\n" +
            "   float pY = params.y;\n" +
            "   \n" +
            "   float dx = (pX - 0.5) / 10.0;\n" +
            "   float dy = (pY - 0.5) / 10.0;\n" +
            "   \n" +
            "   vec4 standard = texture2D(sTexture, vTextureCoord);\n" +
            "   vec4 moved1 = texture2D(sTexture, vTextureCoord + vec2(-dx, dy));\n" +
            "   vec4 moved2 = texture2D(sTexture, vTextureCoord + vec2(2.0 * -dx, dy));\n" +
            "   \n" +
            "   vec3 color = vec3(standard.r, moved1.g, moved2.b); //RGB \n" +
            "   \n" +
            "   gl_FragColor = vec4(clamp(color, 0.0, 1.0), 1.0);" +
            "} "
) {

    override fun onDraw() {
        GLES20.glUniform4fv(getUniformLocation("params"), 1, FloatBuffer.wrap(paramValues))
    }

    /**
     * dx = (x - 0.5) / 10, so the default 0.5 gives no shift, while x = 1 samples green 0.05 and
     * blue 0.1 to the left. The array needs at least four floats, read as one vec4.
     */
    var paramValues = floatArrayOf(0.5f,0.5f,0f,0f)

}
