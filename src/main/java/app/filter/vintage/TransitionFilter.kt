/*
 * Overlays the bitmap passed as frame on the image, drawing it by its own alpha. The image slides
 * along one axis by a value interpolated from startOffset to endOffset by progress. On landscape
 * canvases the shader turns the frame's coordinates a quarter turn and moves the image along x
 * instead of y. The frame also shifts along y by a random amount: up to 10 pixels of the longer
 * side, times frameOffsetScale.
 */
package app.filter.vintage

import android.graphics.Bitmap
import android.opengl.GLES20
import app.image.render.LazyBitmap
import app.render.model.NoiseGenerator
import app.render.model.Size

class TransitionFilter: BitmapFilter {
    /**
     * progress is not clamped, so values outside 0..1 extrapolate past either offset.
     */
    var progress: Float = 0f
    var startOffset: Float = 0f
    var endOffset: Float = 0f
    var frameOffsetScale: Float = 0f
    private val noise = NoiseGenerator(1)
    private var canvasSize = Size(1280, 720)

    override fun onSizeChanged(width: Int, height: Int) {
        canvasSize = Size(width, height)
    }

    override fun onTypeChanged(type: GlFilterType) {
        super.onTypeChanged(type)
        // For Photo the noise is frozen, so frameOffset stays fixed. Other types redraw the noise
        // on every onDraw.
        noise.valuesReady = type == GlFilterType.Photo
    }

    /**
     * Both constructors share one shader and differ only in the bitmap type.
     */
    constructor(frame: LazyBitmap): super(
        frame, """precision mediump float;varying mediump vec2 vTextureCoord;
uniform lowp float rot; 
uniform lowp float frameOffset; 
uniform lowp float videoOffset; 
 
 uniform sampler2D sTexture;
 uniform sampler2D secondTexture; // noise texture
 
 vec2 getFrameUvs(vec2 uv) { 
   if (rot > 0.1) return vec2(uv.y, 1.0 - uv.x); 
   return uv; 
 }
 vec2 getFrameOffset() { 
   return vec2(0.0, frameOffset); 
 }
 vec2 getVideoOffset() { 
   if (rot > 0.1) return vec2(-videoOffset, 0.0); 
   return vec2(0.0, videoOffset); 
 }
void main() {
   vec4 pixel1 = texture2D(sTexture, vTextureCoord + getVideoOffset());
   vec4 pixel2 = texture2D(secondTexture, getFrameUvs(vTextureCoord) + getFrameOffset());
   gl_FragColor = mix(pixel1, pixel2, pixel2.a);
 }""", GLES20.GL_LINEAR, GLES20.GL_LINEAR) {
        flipY = true
    }

    constructor(frame: Bitmap): super(
        frame, """precision mediump float;varying mediump vec2 vTextureCoord;
uniform lowp float rot; 
uniform lowp float frameOffset; 
uniform lowp float videoOffset; 
 
 uniform sampler2D sTexture;
 uniform sampler2D secondTexture; // noise texture
 
 vec2 getFrameUvs(vec2 uv) { 
   if (rot > 0.1) return vec2(uv.y, 1.0 - uv.x); 
   return uv; 
 }
 vec2 getFrameOffset() { 
   return vec2(0.0, frameOffset); 
 }
 vec2 getVideoOffset() { 
   if (rot > 0.1) return vec2(-videoOffset, 0.0); 
   return vec2(0.0, videoOffset); 
 }
void main() {
   vec4 pixel1 = texture2D(sTexture, vTextureCoord + getVideoOffset());
   vec4 pixel2 = texture2D(secondTexture, getFrameUvs(vTextureCoord) + getFrameOffset());
   gl_FragColor = mix(pixel1, pixel2, pixel2.a);
 }""", GLES20.GL_LINEAR, GLES20.GL_LINEAR) {
        flipY = true
    }

    override fun onDraw() {
        super.onDraw()
        GLES20.glUniform1f(getUniformLocation("rot"),
            if (canvasSize.width > canvasSize.height) 1f else 0f)

        // On 1280x720 the step is 10 / 1280, about 0.0078, so noise in [0, 1) shifts the frame by
        // under 0.0078 times frameOffsetScale. A square canvas divides by height.
        GLES20.glUniform1f(getUniformLocation("frameOffset"),
            noise.valueAt(0) * (10f * if (canvasSize.width > canvasSize.height) 1f / canvasSize.width else 1f / canvasSize.height) * frameOffsetScale)

        // For example, start 0.1, end 0.3 and progress 0.5 give 0.2.
        GLES20.glUniform1f(getUniformLocation("videoOffset"),
            startOffset + progress * (endOffset - startOffset))
    }

}
