/*
 * Turns a bitmap into a GL texture and binds it as the secondTexture sampler for a subclass's
 * fragment shader. The bitmap is either passed in ready-made or comes from a LazyBitmap, which is
 * loaded no larger than GL_MAX_TEXTURE_SIZE and recycled once uploaded. prepareBitmap runs on each
 * type change and hands the bitmap to uploadBitmap. uploadBitmap shrinks it to the texture limit
 * and may mirror it vertically. It creates the texture only while textureId is -1, and release
 * deletes it again. Every GL call here needs a current GL context on the calling thread.
 */
package app.filter.vintage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.GLUtils
import app.image.render.LazyBitmap
import app.utils.roundToInt
import app.render.model.Filter
import app.render.model.Filter.GlFilterType

open class BitmapFilter : Filter {

    /**
     * The value -1 means no texture exists. uploadBitmap creates a texture only in that state, so
     * a new image can only be uploaded after release resets this.
     */
    var textureId = -1

    @JvmField
    var flipY = true

    /**
     * Width and height of the bitmap actually uploaded, after any downscaling. It stays 0 by 0
     * until the first upload.
     */
    var textureSize = IntArray(2)

    /**
     * Exactly one of sizeSource and bitmap is non-null, depending on which constructor was used.
     */
    val sizeSource: LazyBitmap?
    val bitmap: Bitmap?

    val magFilter: Int
    val minFilter: Int

    /**
     * Both constructors share a vertex shader that passes aPosition through and forwards the xy of
     * aTextureCoord as vTextureCoord.
     */
    constructor(
        bitmap: Bitmap, fragmentShader: String, magFilter: Int, minFilter: Int
    ) : super("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n", fragmentShader) {
        this.sizeSource = null
        this.bitmap = bitmap
        this.magFilter = magFilter
        this.minFilter = minFilter
    }

    constructor(
        sizeSource: LazyBitmap, fragmentShader: String, magFilter: Int, minFilter: Int
    ) : super("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n", fragmentShader) {
        this.sizeSource = sizeSource
        this.bitmap = null
        this.magFilter = magFilter
        this.minFilter = minFilter
    }

    override fun onTypeChanged(type: GlFilterType) {
        super.onTypeChanged(type)
        prepareBitmap()
    }

    override fun release() {
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            textureId = -1
        }
        super.release()
    }

    fun hasTexture(): Boolean {
        return textureId != -1
    }

    /**
     * A caller-supplied bitmap is uploaded but left alone. A lazy source is first loaded, if
     * needed, with the texture limit as its bound, then uploaded at scale 1 and recycled.
     */
    open fun prepareBitmap() {
        if (bitmap != null) {
            uploadBitmap(bitmap, 1.0f)
        } else if (sizeSource != null) {
            if (!sizeSource.isLoaded()) {
                val maxTextureSize = IntArray(1)
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
                sizeSource.load(maxTextureSize[0])
            }
            uploadBitmap(sizeSource.getBitmap(), 1f)
            sizeSource.recycle()
        }
    }

    open fun uploadBitmap(origBitmap: Bitmap, scale: Float) {
        if (origBitmap.isRecycled) {
            return
        }
        var newBitmap = origBitmap

        // Limit the scaled size to the maximum texture size.
        val maxTextureSize = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)

        // Example with a 4096 limit: 8000x2000 at scale 1 has aspect 4, so w becomes 4096 and h
        // becomes 1024. For 1000x6000, h becomes 4096 and w becomes round(4096/6) = 683.
        var w = roundToInt(origBitmap.width * scale)
        var h = roundToInt(origBitmap.height * scale)
        if (w > maxTextureSize[0] || h > maxTextureSize[0]) {
            val aspect = w.toFloat() / h
            if (w >= h) {
                w = maxTextureSize[0]
                h = roundToInt(maxTextureSize[0] / aspect)
            } else {
                w = roundToInt(maxTextureSize[0] * aspect)
                h = maxTextureSize[0]
            }
        }
        // A copy is made only when mirroring or resizing. Otherwise the original bitmap is
        // uploaded as it is and is not recycled here.
        val needFlip = flipY || w != origBitmap.width || h != origBitmap.height
        if (needFlip) {
            val flip = if (flipY) -1f else 1f
            val scaleMatrix = Matrix()
            // Scaling is done about the bitmap centre, and a negative y factor mirrors the image.
            scaleMatrix.postScale(
                w.toFloat() / origBitmap.width,
                h * flip / origBitmap.height,
                origBitmap.width / 2f,
                origBitmap.height / 2f
            )
            // ALPHA_8 input is drawn through the matrix into a temporary ARGB_8888 canvas, with
            // filtering and anti-aliasing off. The canvas is shifted by the mapped rectangle's
            // top-left so the mirrored content lands inside it. extractAlpha then yields an
            // alpha-only copy, and the temporary is detached and recycled.
            if (origBitmap.config == Bitmap.Config.ALPHA_8) {
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val rect = RectF(0f, 0f, origBitmap.width.toFloat(), origBitmap.height.toFloat())
                val rRect = RectF()
                scaleMatrix.mapRect(rRect, rect)
                canvas.translate(-rRect.left, -rRect.top)
                canvas.concat(scaleMatrix)
                canvas.drawARGB(0, 0, 0, 0)
                val paint = Paint()
                paint.isFilterBitmap = false
                paint.isAntiAlias = false
                canvas.drawBitmap(origBitmap, 0f, 0f, paint)
                newBitmap = bitmap.extractAlpha()
                canvas.setBitmap(null)
                bitmap.recycle()
            } else {
                newBitmap = Bitmap.createBitmap(
                    origBitmap, 0, 0, origBitmap.width, origBitmap.height, scaleMatrix, false
                )
                if (newBitmap == null) {
                    return
                }
            }
        }
        // Clamp-to-edge wrapping stops border samples from wrapping around and permits
        // non-power-of-two sizes in GLES 2. The new texture is left bound on the active unit.
        if (textureId == -1) {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                magFilter.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                minFilter.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, newBitmap, 0)
            textureSize = intArrayOf(newBitmap.width, newBitmap.height)
            textureId = textures[0]
        }
        // Only the temporary copy is recycled, never the caller's bitmap.
        if (needFlip) {
            newBitmap.recycle()
        }
    }

    /**
     * On each draw, binds the texture to unit 3 and points the secondTexture sampler at that unit.
     */
    override fun onDraw() {
        val secondTextureLocation = getHandle("secondTexture")
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(secondTextureLocation, 3)
    }


}
