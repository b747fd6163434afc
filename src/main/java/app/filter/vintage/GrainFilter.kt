/*
 * A grain pass built on BitmapFilter, with the noise image as the second texture. Nearest
 * filtering keeps each noise texel a hard dot. onSizeChanged records the frame size, and onDraw
 * turns it into the tiling scale, picks a per-frame offset for video and uploads the strength.
 * Both constructors turn flipY off, so the noise keeps the row order it was uploaded in.
 */
package app.filter.vintage

import android.graphics.Bitmap
import android.opengl.GLES20
import app.image.render.LazyBitmap
import app.render.model.Size
import java.util.Random

/**
 * Film grain: adds the noise texture, tiled at its own pixel size, to the image. grainStrength is
 * the largest shift of a channel, so 0 leaves the image as it is and 0.3 is coarse grain. For a
 * video the tiles move on every frame; a photo keeps them still.
 */
class GrainFilter : BitmapFilter {

    var grainStrength = 0f

    private val random = Random()

    /**
     * Used until onSizeChanged reports the real frame.
     */
    private var frameSize = Size(1280, 720)

    constructor(noiseTexture: Bitmap) : super(
        noiseTexture,
        grainShaderCode,
        GLES20.GL_NEAREST,
        GLES20.GL_NEAREST
    ) {
        flipY = false
    }

    constructor(noiseTexture: LazyBitmap) : super(
        noiseTexture,
        grainShaderCode,
        GLES20.GL_NEAREST,
        GLES20.GL_NEAREST
    ) {
        flipY = false
    }

    override fun onSizeChanged(width: Int, height: Int) {
        frameSize = Size(width, height)
    }

    override fun onDraw() {
        super.onDraw()
        val frameSize = frameSize
        // Noise size over frame size: a 256x256 texture on 1280x720 gives (0.2, 0.356), so the
        // noise repeats 5 times across and about 2.8 times down.
        if (frameSize.width < 1 || frameSize.height < 1) {
            GLES20.glUniform2f(getHandle("coordsScale"), 1f, 1f)
        } else {
            GLES20.glUniform2f(
                getHandle("coordsScale"),
                textureSize[0].toFloat() / frameSize.width,
                textureSize[1].toFloat() / frameSize.height
            )
        }
        // A zero seed gives the same noise on every render of a photo. For video, random offsets
        // in 0..1 move the origin of the tiles on every frame.
        if (type == GlFilterType.Photo) {
            GLES20.glUniform2f(getHandle("seed"), 0f, 0f)
        } else {
            GLES20.glUniform2f(getHandle("seed"), random.nextFloat(), random.nextFloat())
        }
        GLES20.glUniform1f(getHandle("grainStrength"), grainStrength)
    }
}

/**
 * Noise of 0.5 adds nothing. A red value of 0 or 1 shifts every channel by minus or plus
 * grainStrength, and the result is clamped to 0..1.
 */
private const val grainShaderCode =
    "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform lowp sampler2D secondTexture;\n" +
            "uniform mediump vec2 coordsScale;\n" +
            "uniform highp vec2 seed;\n" +
            "uniform lowp float grainStrength;\n" +
            "void main() {\n" +
            "   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n" +
            "   lowp float noise = texture2D(secondTexture, fract(vTextureCoord / coordsScale + seed)).r;\n" +
            "   gl_FragColor = vec4(clamp(color.rgb + vec3((noise - 0.5) * 2.0 * grainStrength), 0.0, 1.0), color.a);\n" +
            "}\n"
