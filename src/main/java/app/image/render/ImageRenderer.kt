/*
 * An offscreen GL renderer. loadImage, setTextureLoader and setFilters2 only store pending work.
 * onDrawFrame, on the GL thread, uploads a pending bitmap, or else runs the loader, then swaps in
 * the pending filter and draws into framebuffer. The input lives in auxFramebuffer, and textureId
 * points at it. getBufferSize and fillBuffer then read the result out; a ByteBufferTextureLoader
 * can feed such pixels back in as the next input.
 */
package app.image.render

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import app.filter.vintage.CopyFilter
import app.render.model.Filter
import app.render.model.FilterChain
import app.render.model.Framebuffer
import app.utils.uploadTexture
import java.nio.ByteBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws one input image through the current filter into its framebuffer, from which fillBuffer
 * reads the pixels. The input is a Bitmap given to loadImage or, when there is none, whatever the
 * texture loader uploads. Changes of image and filter are applied on the next onDrawFrame, on the
 * GL thread.
 */
class ImageRenderer : GLSurfaceView.Renderer {

    /**
     * The input texture, -1 while there is none.
     */
    @JvmField
    var textureId = -1

    /**
     * The largest input the renderer accepts, set when the surface is created.
     */
    @JvmField
    var textureWidth = 0

    /**
     * Set together with textureWidth from GL_MAX_TEXTURE_SIZE, so the limit is square.
     */
    @JvmField
    var textureHeight = 0

    /**
     * The output, remade at the view size on every onSurfaceChanged; null before the first one,
     * which stops drawing and reading.
     */
    @JvmField
    var framebuffer: Framebuffer? = null

    /**
     * Holds the input: a loaded Bitmap turned to texture order, or the uploaded pixels.
     */
    @JvmField
    var auxFramebuffer: Framebuffer? = null

    /**
     * After a swap in onDrawFrame this is always a FilterChain, because wrapFilter wraps whatever
     * was given.
     */
    @JvmField
    var currentFilter: Filter? = null

    private var width = 0
    private var height = 0

    /**
     * Waits here until the next frame; cleared before the upload so each bitmap is uploaded once.
     */
    private var image: Bitmap? = null
    private var recycleImage = false
    private var imageTextureId = -1
    private val inputFilter = CopyFilter()

    private var textureLoader: ByteBufferTextureLoader? = null

    /**
     * A separate flag is needed because null is a valid change; it turns into an empty chain.
     */
    private var nextFilter: Filter? = null
    private var filterChanged = false

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val maxTextureSize = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
        textureWidth = maxTextureSize[0]
        textureHeight = maxTextureSize[0]
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
        // The copy pass is set up with each new context, since its GL objects belong to that
        // context.
        inputFilter.setup(Filter.GlFilterType.Photo)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        framebuffer?.release()
        framebuffer = Framebuffer(width, height)
        currentFilter?.setFrameSize(width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val image = image
        if (image != null) {
            this.image = null
            uploadImage(image)
            // The pixels already sit in a texture by now, so recycling cannot affect the drawn
            // input.
            if (recycleImage) {
                image.recycle()
            }
        } else if (textureId == -1) {
            // The loader runs only when no bitmap is pending and no input exists yet.
            textureLoader?.load()
        }

        if (filterChanged) {
            filterChanged = false
            // The old filter is destroyed before its replacement is set up, so only one holds GL
            // objects at a time.
            currentFilter?.destroy()
            currentFilter = nextFilter?.let { wrapFilter(it) }
            nextFilter = null
            currentFilter?.setup(Filter.GlFilterType.Photo)
            currentFilter?.setFrameSize(width, height)
        }

        // Before onSurfaceChanged nothing is drawn, but the image and filter work above has still
        // been done.
        val target = framebuffer ?: return
        target.bind()
        // The clear to transparent means that with no filter or no input, fillBuffer reads all
        // zeros.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val filter = currentFilter
        if (filter != null && textureId != -1) {
            filter.draw(textureId, target)
        }
    }

    /**
     * The bitmap is uploaded on the next frame and recycled after it when recycle is true. A
     * pending texture loader is dropped.
     */
    fun loadImage(bitmap: Bitmap?, recycle: Boolean) {
        image = bitmap
        recycleImage = recycle
        textureLoader = null
    }

    /**
     * The loader fills the input on the next frame that finds no input texture.
     */
    fun setTextureLoader(loader: ByteBufferTextureLoader) {
        textureLoader = loader
    }

    /**
     * Takes effect on the next frame, which destroys the filter drawn until then.
     */
    fun setFilters2(filter: Filter?) {
        nextFilter = filter
        filterChanged = true
    }

    fun getBufferSize(): Int {
        val target = framebuffer ?: return 0
        // Four bytes per RGBA pixel; a 1080 × 1920 framebuffer needs 8,294,400 bytes, and 0 comes
        // back while there is none.
        return target.width * target.height * 4
    }

    /**
     * Reads the framebuffer into the buffer as RGBA, bottom row first.
     */
    fun fillBuffer(buffer: ByteBuffer) {
        val target = framebuffer ?: return
        target.bind()
        // The read starts at (0, 0), which is the bottom-left corner in GL.
        GLES20.glReadPixels(0, 0, target.width, target.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
    }

    /**
     * The aux framebuffer at the given size, made anew when its size differs.
     */
    fun prepareAuxFramebuffer(width: Int, height: Int): Framebuffer {
        val aux = auxFramebuffer
        // An aux framebuffer of the same size is reused, so repeated loads at one size allocate
        // nothing.
        if (aux != null && aux.width == width && aux.height == height) {
            return aux
        }
        aux?.release()
        return Framebuffer(width, height).also { auxFramebuffer = it }
    }

    private fun uploadImage(bitmap: Bitmap) {
        imageTextureId = uploadTexture(bitmap, imageTextureId)

        // The Bitmap arrives top row first; one CopyFilter pass turns it to texture order.
        val aux = prepareAuxFramebuffer(bitmap.width, bitmap.height)
        // The copy runs at the bitmap's own size, so the input keeps its resolution rather than
        // taking the view's.
        inputFilter.setFrameSize(bitmap.width, bitmap.height)
        inputFilter.draw(imageTextureId, aux)
        textureId = aux.textureId
    }

    companion object {
        /**
         * Any filter as a FilterChain: a chain as it is, one filter as a chain of one, null as an
         * empty chain.
         */
        @JvmStatic
        fun wrapFilter(filter: Filter?): Filter = when (filter) {
            null -> FilterChain(emptyList())
            is FilterChain -> filter
            else -> FilterChain(listOf(filter))
        }
    }
}
