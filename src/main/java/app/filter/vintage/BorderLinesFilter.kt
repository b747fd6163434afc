/*
 * Darkens a thin rounded rectangular outline over the image, drawing outline pixels at half
 * brightness with full alpha. onDraw feeds the fragment shader the aspect from canvasSize and a
 * per-axis scale derived from borderScale. canvasSize holds 1280x720 until onSizeChanged replaces
 * it.
 */
package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter
import app.render.model.Size
import java.nio.FloatBuffer

/**
 * In the shader, uv spans -aspect..aspect by -1..1. The base box is (0.84, 0.83) when aspect
 * exceeds 1, else (0.75, 0.81). Pixels outside both inner bands lie near the corners and get
 * thickness 0.015 rather than 0.01, so the outline is heavier there. The outline lies radius 0.04
 * outside the box.
 */
class BorderLinesFilter : Filter("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n", """precision mediump float;varying mediump vec2 vTextureCoord;
 
 uniform sampler2D sTexture;
 
 uniform lowp float aspect;
 uniform lowp float opacity;
 uniform mediump vec2 borderLinesScale;
 uniform mediump vec2 borderLinesOffset; 
float rectangle(vec2 uv, vec2 pos, vec2 size) {
  return (step(pos.x, uv.x)         - step(pos.x + size.x,uv.x))
       * (step(pos.y - size.y,uv.y) - step(pos.y, uv.y));
} 
float roundedFrame(vec2 uv, vec2 pos, vec2 size, float radius, float thickness) {
  float d = length(max(abs(uv - pos),size) - size) - radius;
  return smoothstep(0.85, 0.45, abs(d / thickness) * 5.0);
}
vec3 blend(vec3 src, vec3 dst) { 
    return mix(src, dst, .5);
} 
void main() {
  vec2 ratio = vec2(aspect, 1.0); 
  vec2 uv = (2.0 * vTextureCoord - 1.0) * ratio; 
  vec4 color = texture2D(sTexture, vTextureCoord); 
  vec2 size = mix(vec2(0.84, 0.83), vec2(.75, .81), step(aspect, 1.0)) * ratio * borderLinesScale; 
  vec2 sizeMask = size - .1; 
   float border1 = rectangle(uv, vec2(-sizeMask.x, sizeMask.y) - ratio * vec2(1., .0), sizeMask * 2.0 + ratio * vec2(2., .0));
  float border2 = rectangle(uv, vec2(-sizeMask.x, sizeMask.y) + ratio * vec2(.0, 1.), sizeMask * 2.0 + ratio * vec2(.0, 2.));
  float thickness = step(max(border1, border2), 0.0) * 0.005 + 0.01; 
  float rect = roundedFrame(uv, vec2(0.0), size, 0.04, thickness);  color = mix(color, vec4(blend(color.rgb, vec3(0.)), 1.), rect); 
  gl_FragColor = color; 
 }""") {

    var canvasSize: Size = Size(1280, 720)
    // Per-axis scale for the frame. Each axis goes through insetScale before it is uploaded as
    // borderLinesScale.
    var borderScale = floatArrayOf(0.8f, 0.8f)

    override fun onSizeChanged(width: Int, height: Int) {
        canvasSize =
            Size(width, height)
    }

    override fun onDraw() {
        // Height is made a float so the division keeps its fraction: 1280x720 gives about 1.78.
        GLES20.glUniform1f(
            getUniformLocation("aspect"), canvasSize.width / canvasSize.height.toFloat())
        // With the default 0.8, each axis uploads 0.4 + 0.6 * 0.2 = 0.52. On 1280x720 the box
        // half-width becomes 0.84 * 1.78 * 0.52, about 0.78.
        GLES20.glUniform2fv(
            getUniformLocation("borderLinesScale"),
            1,
            FloatBuffer.wrap(
                floatArrayOf(
                    insetScale(1f, borderScale[0], 0.4f, 0.6f),
                    insetScale(1f, borderScale[1], 0.4f, 0.6f)
                )
            )
        )
    }

    /**
     * A fixed share plus a variable share that shrinks as value grows: value 0 gives fixed +
     * variable (1 with 0.4 and 0.6), value full gives the fixed share alone, so a larger setting
     * draws the lines further in.
     */
    private fun insetScale(full: Float, value: Float, fixed: Float, variable: Float): Float =
        fixed + variable * (full - value)

}
