/*
 * Overlays an image layer from a LazyBitmap onto the input frame inside a rotated crop rectangle,
 * using a blend mode fixed when the shader is built. The constructor turns the layer's placement
 * into fields, and onDraw sends them as uniforms every frame. The shader rotates each frame
 * coordinate about the rectangle's centre and keeps only the points inside it. It then maps those
 * points into the layer texture through getUV and weights the blend by the layer's alpha and an
 * optional rectangle or circle mask. Positions are fractions of the frame, with x terms multiplied
 * by the frame aspect.
 */
package app.filter.vintage

import android.graphics.PointF
import android.opengl.GLES20
import app.image.render.LazyBitmap
import kotlin.math.cos
import kotlin.math.sin

class BlendFilter(
    source: LazyBitmap,
    blend: BlendMode,
    imageW: Float,
    imageH: Float,
    offsetX: Float,
    offsetY: Float,
    imageCropW: Float,
    imageCropH: Float,
    imageRotation: Double,
    imageZoom: Float,
    imageTranslate: PointF
)
    : BitmapFilter(
    source,
    getFragmentShaderSource(blend),
    GLES20.GL_LINEAR,
    GLES20.GL_LINEAR
) {

    /**
     * maskSin pairs with maskCos as the mask's rotation. Their defaults of 0 and 1 mean no
     * rotation.
     */
    var maskSin = 0f
    /**
     * These act as 0/1 switches on the shader's mask terms. With both at 0, the mask value is 1
     * everywhere.
     */
    var maskCircle = 0f
    var maskRectangle = 0f

    var frameSize = PointF(512f, 1024f)
    var imageSize = PointF(1f, 1f)
    var offset = PointF(0f, 0f)
    var move = PointF(5f, .5f)
    var scale = 1f

    var imageCos = 1f
    var imageSin = 0f

    init {
        flipY = false

        offset = PointF(offsetX, offsetY)
        imageSize = PointF(imageCropW, imageCropH)
        frameSize = PointF(imageW, imageH)
        // A zoom of 2 gives a scale of 0.5, which halves the buffer coordinates in getUV and so
        // magnifies the layer.
        scale = 1 / imageZoom
        move = PointF(imageTranslate.x, imageTranslate.y)
        // Rotation arrives in degrees and is stored as cosine and sine, so the shader can build
        // its matrix without trigonometry.
        val angle = Math.toRadians(imageRotation)
        imageCos = cos(angle).toFloat()
        imageSin = sin(angle).toFloat()
    }

    // Circular mask centred at (x, y) with the given radius.
    fun resetMask(x: Float, y: Float, size: Float) {
        // The shader takes maskSize.x as the radius, and its circle test returns 1 outside the
        // circle. Subtracting that leaves the layer visible only inside the circle. The rectangle
        // switch is turned off.
        maskOffset = PointF(x, y)
        maskSize = PointF(size, size)
        maskRectangle = 0f
        maskCircle = 1f
    }

    var maskOffset = PointF(0f, 0f)
    var maskSize = PointF(1f, 1f)

    var maskCos = 1f

    override fun onDraw() {
        super.onDraw()

        // Example: a 1080x1920 frame gives an aspect of 0.5625, so an offset.x of 0.5 becomes a
        // minUv.x of 0.28125.
        val canvasAspect = frameSize.x / frameSize.y

        GLES20.glUniform2f(
            getHandle("aspect"),
            canvasAspect,
            1f
        )

        GLES20.glUniform2f(
            getHandle("minUv"),
            offset.x * canvasAspect,
            offset.y
        )

        GLES20.glUniform2f(
            getHandle("size"),
            imageSize.x * canvasAspect,
            imageSize.y
        )

        GLES20.glUniform2f(
            getHandle("cosSinAngle"),
            imageCos,
            imageSin
        )

        GLES20.glUniform1f(
            getHandle("maskRectangle"),
            maskRectangle
        )

        GLES20.glUniform1f(
            getHandle("maskCircle"),
            maskCircle
        )

        GLES20.glUniform2f(
            getHandle("maskMinUv"),
            maskOffset.x * canvasAspect,
            maskOffset.y
        )

        GLES20.glUniform2f(
            getHandle("maskSize"),
            maskSize.x * canvasAspect,
            maskSize.y
        )

        GLES20.glUniform2f(
            getHandle("maskCosSinAngle"),
            maskCos,
            maskSin
        )

        // texSize is the uploaded size, which may be smaller than the bitmap after downscaling.
        var uniform = getHandle("texSize")
        GLES20.glUniform2f(
            uniform,
            textureSize[0].toFloat(),
            textureSize[1].toFloat()
        )

        // bufferSize is the crop rectangle measured in frame pixels.
        uniform = getHandle("bufferSize")
        GLES20.glUniform2f(
                uniform,
                imageSize.x * frameSize.x,
                imageSize.y * frameSize.y
        )

        uniform = getHandle("scale")
        GLES20.glUniform1f(
                uniform,
                scale
        )

        // With move at (0.5, 0.5), the move term in getUV is zero, so the layer stays centred.
        uniform = getHandle("move")
        GLES20.glUniform2f(
                uniform,
                move.x,
                move.y
        )
    }

    enum class BlendMode {
        NORMAL,
        LIGHTEN,
        SCREEN
    }

    companion object {
        /**
         * getUV fits the texture to the crop using the larger of the two buffer-to-texture ratios
         * and centres it along the other axis. It then shifts the texture by move. When scale is
         * at most 0.999, it also adds half of the area removed by zooming.
         */
        private fun getFragmentShaderSource(method: BlendMode) : String {
            return """precision highp float;""" +
                    """varying highp vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D secondTexture;
uniform lowp vec2 minUv;
uniform lowp vec2 size;
uniform highp vec2 cosSinAngle;
uniform lowp vec2 aspect;
uniform lowp float maskRectangle;
uniform lowp float maskCircle;
uniform lowp vec2 maskMinUv;
uniform lowp vec2 maskSize;
uniform highp vec2 maskCosSinAngle;
uniform vec2 bufferSize; uniform vec2 texSize; uniform float scale;
uniform vec2 move;
float calcMaskRectangle(vec2 min, vec2 max, vec2 uv) { 
    vec2 h1 = min - uv;
    vec2 h2 = max - uv;
    float s1 = 1.0 - step(0.0, h1.x);
    float s2 = 1.0 - step(0.0, h1.y);
    float s3 = step(0.0, h2.x);
    float s4 = step(0.0, h2.y);
    return s1 * s2 * s3 * s4; 
} 
float calcMaskCircle(vec2 center, float radius, vec2 uv) { 
    float dist = length(uv - center);
    return step(radius, dist); 
} 
vec2 getRotatedUvs(vec2 cosSin, vec2 min, vec2 dimension) { 
    vec2 uv = vTextureCoord * aspect; 
    mat2 rotationMat = mat2( cosSin.x, cosSin.y, -cosSin.y, cosSin.x);
    return (uv - min - 0.5 * dimension) * rotationMat + min + 0.5 * dimension;
} 
vec2 getUV( vec2 uv ) {
    highp vec2 ratio = bufferSize/texSize;
    highp vec2 newUvs = bufferSize * uv * scale;
    newUvs += .5 * texSize * max(vec2(ratio.y-ratio.x, ratio.x-ratio.y), 0.); 
    newUvs -= (vec2(.5) - move) * texSize * max(ratio.x,ratio.y); 
    newUvs += step(.0, 1. - scale - 0.001) * (1. - scale) * .5 * texSize * ratio; 
    newUvs /= texSize * max(ratio.x, ratio.y); 
    return newUvs;} void main() {
    vec2 uv = getRotatedUvs(cosSinAngle, minUv, size); 
    float bitmapUvMask = calcMaskRectangle(minUv, minUv + size, uv); 
    vec2 bitmapUvs = (uv - minUv) / size; 
    float maskValue = 1.0 - maskRectangle * (1.0 -        calcMaskRectangle(maskMinUv, maskMinUv + maskSize,           getRotatedUvs(maskCosSinAngle, maskMinUv, maskSize))); 
    maskValue -= maskCircle * calcMaskCircle(maskMinUv, maskSize.x, vTextureCoord * aspect); 
    lowp vec4 color1 = texture2D(sTexture, vTextureCoord);
    lowp vec4 color2 = texture2D(secondTexture, getUV(bitmapUvs));
""" +

                    when (method) {
                        // NORMAL mixes toward the layer by the layer's alpha times the crop and
                        // mask values.
                        BlendMode.NORMAL -> """    gl_FragColor = mix(color1, color2, bitmapUvMask * color2.a * maskValue);
 """
                        // LIGHTEN takes the per-channel maximum as an opaque colour before the
                        // same weighted mix.
                        BlendMode.LIGHTEN -> """    lowp vec3 lighten = max(color1.rgb, color2.rgb);
     gl_FragColor = mix(color1, vec4(lighten.rgb, 1.0), bitmapUvMask * color2.a * maskValue); 
"""
                        // SCREEN computes a + b - ab per channel. For example, inputs of 0.5 and
                        // 0.5 give 0.75.
                        BlendMode.SCREEN -> """    lowp vec3 screen = color1.rgb + color2.rgb - (color1.rgb * color2.rgb);
     gl_FragColor = mix(color1, vec4(screen.rgb, 1.0), bitmapUvMask * color2.a * maskValue); 
"""
                    } + " }"
        }
    }

}
