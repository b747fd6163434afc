/*
 * Paints every pixel one fixed colour, converting the 0–255 channel ints to 0–1 uniforms in
 * onDraw. The shader still samples the input alpha and passes it to step(-1.0, a). That step
 * returns 1 for any alpha from 0 to 1, so the output is opaque while sTexture stays in use.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter

open class SolidColorFilter(
    val red: Int,
    val green: Int,
    val blue: Int
) : Filter("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n", """precision mediump float;varying vec2 vTextureCoord;
 uniform lowp sampler2D sTexture;
 uniform lowp float r;
 uniform lowp float g;
 uniform lowp float b;
 void main()
 {
     lowp float toPreventOptimization = texture2D(sTexture, vTextureCoord).a;
     gl_FragColor = vec4(r, g, b, step(-1.0, toPreventOptimization));
 } """) {

    override fun onDraw() {
        GLES20.glUniform1f(getHandle("r"), red.toFloat() / 255)
        GLES20.glUniform1f(getHandle("g"), green.toFloat() / 255)
        GLES20.glUniform1f(getHandle("b"), blue.toFloat() / 255)
    }

}
