package app.image.render

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import app.filter.vintage.CopyFilter
import app.render.model.Filter
import app.render.model.Framebuffer
import app.utils.uploadTexture
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The preview of a photo: the bitmap given to setup is uploaded once and drawn through the chain
 * on every frame. drawFrame places it like the Renderer setters do.
 */
class PhotoPreviewRenderer(context: Context) : PreviewRenderer(context), ImageRenderer2 {

    @Volatile
    private var image: Bitmap? = null
    private var imageTexture = -1
    private var uploaded: Bitmap? = null
    private val copy = CopyFilter()

    override fun setup(image: Bitmap) {
        this.image = image
        requestRender()
    }

    /**
     * Turns by rotation degrees and scales by scale times zoom percent. The corner radius has no
     * meaning for a full-frame preview and is not drawn.
     */
    override fun drawFrame(rotation: Float, scale: Float, borderRadius: Float, zoom: Int) {
        val size = scale * zoom / 100f
        setTransform(size, 0f, 0f, size, 0f, 0f)
        turn(rotation)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        super.onSurfaceCreated(gl, config)
        copy.setup(Filter.GlFilterType.Photo)
        imageTexture = -1
    }

    override fun drawInput(target: Framebuffer): Boolean {
        val bitmap = image ?: return false
        // A new image goes into the texture already made; a new context makes one.
        if (uploaded !== bitmap || imageTexture == -1) imageTexture = uploadTexture(bitmap, imageTexture)
        uploaded = bitmap
        // The bitmap arrives top row first; the copy turns it to texture order.
        copy.setFrameSize(target.width, target.height)
        copy.draw(imageTexture, target)
        return true
    }

    override fun release() {
        super.release()
        getView().queueEvent {
            copy.release()
            if (imageTexture != -1) GLES20.glDeleteTextures(1, intArrayOf(imageTexture), 0)
        }
    }
}
