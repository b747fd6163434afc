/*
 * Draws the image as if its edges overlap. Bands of height overlap at the top and bottom sample
 * from the opposite end, and two thin black lines mark the seams. onDraw maps the 0..1 overlap and
 * edge settings into shader ranges and adds a small jitter, whose noise stays frozen only for the
 * Photo type.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter
import app.render.model.NoiseGenerator

class BorderOverlapFilter :
    Filter("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n", """precision mediump float;varying mediump vec2 vTextureCoord;
 
 uniform sampler2D sTexture;
 
 uniform lowp float overlap;
 uniform lowp float edge;
 uniform mediump float jitter;
 float createborder(float pos, float blend, float thickness) { 
  return clamp(-(abs(vTextureCoord.y - pos) * 100.0 / blend) + thickness, 0.0, 1.0); 
} 
void main() {
  vec2 uv = vTextureCoord; 
   uv.y += step(vTextureCoord.y, overlap) * (1.-overlap);
   uv.y += (1.-step(vTextureCoord.y, 1.-overlap)) * -(1.-overlap);
  vec4 color = texture2D(sTexture, uv); 
  float border = createborder(overlap + jitter, 1., edge); 
  color = mix( color, vec4(0., 0., 0., 1.), border); 
   border = createborder(1. - overlap + jitter, 1., edge); 
  gl_FragColor = mix( color, vec4(0., 0., 0., 1.), border); 
 }""") {

    override fun onSizeChanged(width: Int, height: Int) {}

    private val jitterNoise = NoiseGenerator(1)
    var overlap = 0.1f
    var edge = 0.1f

    override fun onTypeChanged(type: GlFilterType) {
        super.onTypeChanged(type)
        jitterNoise.valuesReady = type == GlFilterType.Photo
    }

    override fun onDraw() {
        // The default overlap of 0.1 gives a band of 0.078. The default edge of 0.1 gives 1.05, so
        // each line is solid within 0.0005 and fades out by 0.0105.
        GLES20.glUniform1f(getUniformLocation("overlap"), 0.05f + 0.28f * overlap)
        GLES20.glUniform1f(getUniformLocation("edge"), 1f + .5f * edge)
        // Jitter lies in [-0.0012, 0.0012) and moves both seam lines together.
        GLES20.glUniform1f(getUniformLocation("jitter"), -0.0012f + jitterNoise.valueAt(0) * 0.0012f * 2f)
    }

}
