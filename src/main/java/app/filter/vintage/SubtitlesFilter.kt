/*
 * Draws a subtitle style into a bitmap through an offscreen LinearLayout that holds a
 * SubtitlesTextView as wide as the canvas. The bitmap is uploaded through BitmapFilter and blended
 * over the frame at a set vertical position and opacity. Nothing is rendered until the output size
 * is known, because prepareBitmap is gated on outputSize. onOutputSizeChanged copies that size
 * into the style's canvasSize and rebuilds the texture whenever it changes or no texture exists.
 * Uploads that run out of memory are retried at half scale.
 */
package app.filter.vintage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.opengl.GLES20
import android.util.Log
import android.widget.LinearLayout
import app.image.render.LazyBitmap
import app.render.model.Size
import com.google.android.exoplayer2.util.Assertions
import java.nio.FloatBuffer
import org.jalrovan.gpu_video.gpu.egl.filter_custom.SubtitlesTextView

class SubtitlesFilter(ctx: Context, val subtitles: SubtitleStyle)
: BitmapFilter(LazyBitmap { _ ->

    val wrapper = LinearLayout(ctx)
    wrapper.layoutParams = LinearLayout.LayoutParams(subtitles.canvasSize.width, LinearLayout.LayoutParams.WRAP_CONTENT)

    val subtitlesTextView = SubtitlesTextView(ctx)
    subtitlesTextView.layoutParams = LinearLayout.LayoutParams(subtitles.canvasSize.width, LinearLayout.LayoutParams.WRAP_CONTENT)
    subtitlesTextView.applySubtitles(subtitles)
    /**
     * The view is rotated 180 degrees about the x-axis, and flipY is false, so the upload adds no
     * mirroring of its own.
     */
    subtitlesTextView.rotationX = 180f
    subtitlesTextView.maxHeight = subtitles.canvasSize.height

    wrapper.addView(subtitlesTextView)

    wrapper.measure(subtitles.canvasSize.width, LinearLayout.LayoutParams.WRAP_CONTENT)
    wrapper.layout(0, 0, wrapper.measuredWidth, wrapper.measuredHeight)

    /**
     * The bitmap matches the wrapper's measured size, so its height follows the laid-out text.
     */
    val bitmap = Bitmap.createBitmap(
            wrapper.measuredWidth,
            wrapper.measuredHeight,
            Bitmap.Config.ARGB_8888
    )
    wrapper.draw(Canvas(bitmap))
    bitmap

}, "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform lowp sampler2D secondTexture;\nuniform lowp float opacity;\nuniform lowp float position;\nuniform mediump vec2 coordsScale;\nvoid main() {\n   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n   lowp vec4 textureColor2 = texture2D(secondTexture, (vTextureCoord - vec2(0, position )) / coordsScale);\n   gl_FragColor = mix(textureColor, textureColor2, textureColor2.a * opacity);\n}\n", GLES20.GL_LINEAR, GLES20.GL_LINEAR) {

    init {
        flipY = false
    }

    // A size of -1 by -1 marks an output size that is not yet known.
    var outputSize: Size = Size(-1, -1)

    var opacity = 1f

    override fun onOutputSizeChanged(width: Int, height: Int) {
        outputSize = Size(width, height)
        val prevSize = subtitles.canvasSize
        subtitles.canvasSize = outputSize
        // On a new canvas size or a missing texture, this drops the old texture and the rendered
        // bitmap and renders again. Afterwards it requires that a texture exists.
        if (prevSize != subtitles.canvasSize || !hasTexture()) {
            if (textureId != -1) {
                GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
                textureId = -1
            }
            if (sizeSource != null) {
                sizeSource.recycle()
            }
            if (outputSize.width != -1 && outputSize.height != -1) {
                super.prepareBitmap()
            }
            Assertions.checkState(hasTexture())
        }
    }

    override fun prepareBitmap() {
        if (outputSize.width != -1 && outputSize.height != -1) {
            super.prepareBitmap()
        }
    }

    override fun onDraw() {
        Assertions.checkState(hasTexture())
        super.onDraw()
        val w = outputSize.width
        val h = outputSize.height
        if (w >= 1 && h >= 1) {
            // Example: a 1080x200 texture on a 1080x1920 output gives a coordsScale of (1, 0.104),
            // so the text covers 200 of the 1920 rows.
            val sx = textureSize[0].toFloat() / w
            val sy = textureSize[1].toFloat() / h
            GLES20.glUniform2fv(getHandle("coordsScale"), 1, FloatBuffer.wrap(floatArrayOf(sx, sy)))
        } else {
            GLES20.glUniform2fv(getHandle("coordsScale"), 1, FloatBuffer.wrap(floatArrayOf(1f, 1f)))
        }
        GLES20.glUniform1f(getHandle("opacity"), opacity)

        // Vertical position of the subtitles for the output size
        val canvasHeight = subtitles.canvasSize.height.toFloat()
        // Example: with a canvas of 1920, a texture of 200 rows and positionY of 0.9, yCenter is
        // 1720*0.9/1920 = 0.806. Position is then 1 - (0.806 + 0.104) ≈ 0.090, where the text band
        // starts in frame coordinates.
        val yCenter = (canvasHeight - textureSize[1]) * subtitles.positionY / canvasHeight

        val position = 1f - (yCenter + textureSize[1].toFloat() / outputSize.height)
        GLES20.glUniform1f(getHandle("position"), position)
    }

    // Allows up to six attempts. Each OutOfMemoryError halves the scale (1, 0.5, 0.25 and so on),
    // and the sixth failure is rethrown. The loop flag is set once an upload succeeds.
    override fun uploadBitmap(origBitmap: Bitmap, scale0: Float) {
        Assertions.checkState(outputSize.width != -1 && outputSize.height != -1)
        var scale = scale0
        var gotException = false
        var count = 0
        while (!gotException) {
            try {
                super.uploadBitmap(origBitmap, scale)
                gotException = true
            } catch (e: OutOfMemoryError) {
                count++
                if (count > 5) {
                    throw e
                }
                Log.d(
                    "GlSubtitlesFilter",
                    "GlSubtitlesFilter - out fo Memory, retrying with scale: $scale"
                )
                scale *= 0.5f
            }
        }
    }

}
