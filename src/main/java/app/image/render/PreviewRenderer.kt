/*
 * A base class for preview renderers. The setters run on the caller's thread and write shared
 * state under the object's lock, then ask for a frame. onDrawFrame copies that state under the
 * same lock, builds the placement matrix and swaps in a new chain. It then draws the subclass
 * input, optionally through the crop pass, through the chain and finally through OutputFilter onto
 * the view. GL objects are made and freed only on the GL thread.
 */
package app.image.render

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import app.exif.Orientation
import app.filter.vintage.CropRegion
import app.render.model.Filter
import app.render.model.Framebuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The editor's live preview: a GLSurfaceView that draws the current filter chain over its input
 * and shows the result through one last pass that places it (rotation, scale, skew and
 * translation). Subclasses supply the input texture, which is cut to the chain's CropRegion first,
 * as BitmapProcessor cuts the bitmap. Filters and placement are set from the main thread and taken
 * up by the GL thread on its next frame.
 */
abstract class PreviewRenderer(context: Context) : Renderer, GLSurfaceView.Renderer {

    /**
     * Everything in this class is driven through this view, and getView hands it to the layout.
     */
    private val surfaceView = GLSurfaceView(context)

    /** The chain last given to setFilters. */
    @Volatile
    var filter: Filter? = null
        private set

    /** The crop of the chain last given to setFilters; null draws the whole input. */
    @Volatile
    var region: CropRegion? = null
        private set

    /** The strength last given to setIntensity. */
    @Volatile
    var intensity = 1f
        private set

    /**
     * This and the three fields after it are GL-thread copies; filterChanged is read and written
     * under the lock.
     */
    private var filterChanged = false
    private var currentFilter: Filter? = null
    private var currentRegion: CropRegion? = null
    private val cut = CutFilter()
    /**
     * When a crop is set, this buffer first holds the whole uncut input and is later overwritten
     * by the chain's output.
     */
    private var chainOutput: Framebuffer? = null
    private val output = OutputFilter()
    /**
     * Both stay 0 until onSurfaceChanged, and inputBuffer then returns null, so no frame is drawn.
     */
    protected var width = 0
    protected var height = 0

    // Placement, applied by the output pass.
    private var rotation = 0f
    private var scaleX = 1f
    private var scaleY = 1f
    private var skewX = 0f
    private var skewY = 0f
    private var translateX = 0f
    private var translateY = 0f

    /**
     * RENDERMODE_WHEN_DIRTY draws only on requestRender, which every setter calls.
     */
    init {
        surfaceView.setEGLContextClientVersion(2)
        surfaceView.setRenderer(this)
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    override fun getView(): GLSurfaceView = surfaceView

    /** Continuous drawing, for filters that move with the time. */
    fun setAnimated(animated: Boolean) {
        surfaceView.renderMode =
            if (animated) GLSurfaceView.RENDERMODE_CONTINUOUSLY else GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    fun requestRender() = surfaceView.requestRender()

    override fun setFilters(filter: Filter) {
        // The lock makes filter, region and the flag change together, so onDrawFrame never sees a
        // new chain with an old region.
        synchronized(this) {
            this.filter = filter
            region = CropRegion.find(filter)
            filterChanged = true
        }
        requestRender()
    }

    override fun setIntensity(intensity: Float) {
        // Only stored here; VideoPreviewRenderer reads it as the hold time of a frame.
        this.intensity = intensity
        requestRender()
    }

    /**
     * An orientation without degrees counts as no turn.
     */
    override fun setRotation(rotation: Orientation) = turn((rotation.degrees ?: 0).toFloat())

    /** Turns the picture clockwise by degrees. */
    fun turn(degrees: Float) = place { this.rotation = degrees }

    override fun setScale(scale: Float) = place { scaleX = scale; scaleY = scale }

    override fun setTransform(
        videoScaleX: Float,
        videoSkewX: Float,
        videoSkewY: Float,
        videoScaleY: Float,
        videoTranslateX: Float,
        videoTranslateY: Float
    ) = place {
        scaleX = videoScaleX
        skewX = videoSkewX
        skewY = videoSkewY
        scaleY = videoScaleY
        translateX = videoTranslateX
        translateY = videoTranslateY
    }

    /** Width and height as fractions of the view. */
    override fun setSize(width: Float, height: Float) = place { scaleX = width; scaleY = height }

    /** The centre, in fractions of the view from its top left corner. */
    override fun setPosition(x: Float, y: Float) = place { translateX = x * 2f - 1f; translateY = 1f - y * 2f }

    /** A shift in fractions of the view. */
    override fun setTranslation(x: Float, y: Float) = place { translateX = x * 2f; translateY = -y * 2f }

    override fun setOffset(x: Float, y: Float, scale: Float) = place {
        translateX = x * 2f
        translateY = -y * 2f
        scaleX = scale
        scaleY = scale
    }

    /**
     * Shows the frame at progressSeconds. The three template effects (in/out, grid, glitch,
     * velocity) have no editor counterpart and leave the frame as it is.
     */
    override fun applyEffect(
        progressSeconds: Float,
        inOutEffect: Int,
        gridContent: Boolean,
        glitch: Boolean,
        velocityContent: Boolean
    ) {
        showTime(progressSeconds)
    }

    override fun reset() = place {
        rotation = 0f
        scaleX = 1f
        scaleY = 1f
        skewX = 0f
        skewY = 0f
        translateX = 0f
        translateY = 0f
    }

    /**
     * Every placement change runs under the lock that onDrawFrame reads it under, then asks for a
     * frame.
     */
    private fun place(change: () -> Unit) {
        synchronized(this) { change() }
        requestRender()
    }

    /** Moves the input to the given time; a still input has only one. */
    protected open fun showTime(seconds: Float) {
        requestRender()
    }

    /** Draws the input, upright, into target; false while there is none. GL thread. */
    protected abstract fun drawInput(target: Framebuffer): Boolean

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Objects of an earlier context are gone with it: drop them and set the chain up again.
        synchronized(this) {
            // The old chain is dropped rather than released, since its objects died with the old
            // context. The flag makes the next frame set up the last given filter again.
            currentFilter = null
            filterChanged = true
        }
        inputBuffer = null
        chainOutput = null
        output.setup(Filter.GlFilterType.Photo)
        cut.setup(Filter.GlFilterType.Photo)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        output.setFrameSize(width, height)
        cut.setFrameSize(width, height)
        // A chain already in use takes the new size at once; a pending one gets it when it is
        // swapped in.
        currentFilter?.setFrameSize(width, height)
        chainOutput?.release()
        chainOutput = Framebuffer(width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        // The matrix is built under the lock and used after it, so the setters never block the
        // draw calls.
        val matrix = FloatArray(16)
        synchronized(this) {
            if (filterChanged) {
                filterChanged = false
                // The old chain is released before the new one is set up, and the chain's crop
                // region is taken over at the same time.
                currentFilter?.release()
                currentFilter = filter
                currentRegion = region
                currentFilter?.setup(filterType())
                currentFilter?.setFrameSize(width, height)
            }
            Matrix.setIdentityM(matrix, 0)
            // This builds translate × rotate × skew × scale, which acts on a vertex from right to
            // left: scale first, then skew, turn and shift. The rotation is negated because GL
            // turns counterclockwise about z.
            Matrix.translateM(matrix, 0, translateX, translateY, 0f)
            Matrix.rotateM(matrix, 0, -rotation, 0f, 0f, 1f)
            // The array is column-major, so x' = x + skewX·y and y' = skewY·x + y. With skewX 0.5,
            // the point (0, 1) goes to (0.5, 1).
            val skew = floatArrayOf(1f, skewY, 0f, 0f, skewX, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)
            val turned = FloatArray(16)
            Matrix.multiplyMM(turned, 0, matrix, 0, skew, 0)
            Matrix.scaleM(turned, 0, scaleX, scaleY, 1f)
            System.arraycopy(turned, 0, matrix, 0, 16)
        }
        // No frame is drawn until onSurfaceChanged has made both buffers.
        val chained = chainOutput ?: return
        val input = inputBuffer() ?: return
        val crop = currentRegion
        if (crop != null) {
            // The whole input goes to the chain's output buffer first and its region into input.
            if (!drawInput(chained)) return
            cut.region = crop
            cut.draw(chained.textureId, input)
        } else if (!drawInput(input)) return
        val chain = currentFilter
        // With no chain, the upright input is shown directly.
        val shown = if (chain != null) {
            chain.draw(input.textureId, chained)
            chained
        } else input
        // This binds framebuffer 0, which is the view's own surface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        output.matrix = matrix
        output.draw(shown.textureId, null)
    }

    protected open fun filterType() = Filter.GlFilterType.Photo

    private var inputBuffer: Framebuffer? = null

    private fun inputBuffer(): Framebuffer? {
        // With no size yet there is no buffer, and the frame is skipped.
        if (width == 0 || height == 0) return null
        val current = inputBuffer
        if (current != null && current.width == width && current.height == height) return current
        current?.release()
        return Framebuffer(width, height).also { inputBuffer = it }
    }

    /** Releases the chain and the GL objects; on the GL thread, before the view goes. */
    open fun release() {
        // The objects belong to the view's GL context, so they are freed on its thread.
        surfaceView.queueEvent {
            currentFilter?.release()
            output.release()
            cut.release()
            chainOutput?.release()
            inputBuffer?.release()
        }
    }

    /** Draws the region of its input over the whole frame. */
    private class CutFilter : Filter(
        "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nuniform vec4 uRegion;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = uRegion.xy + aTextureCoord.xy * uRegion.zw;\n}\n",
        DEFAULT_FRAGMENT_SHADER
    ) {
        var region = CropRegion()

        override fun onDraw() {
            // The region is passed as its origin and size. For example, left 0.25, right 0.75, top
            // 0 and bottom 0.5 give (0.25, 0, 0.5, 0.5), so texture x 0..1 reads 0.25..0.75 and y
            // reads 0..0.5.
            GLES20.glUniform4f(getHandle("uRegion"), region.left, region.top, region.right - region.left, region.bottom - region.top)
        }
    }

    /** Draws its input through the placement matrix onto the view. */
    private class OutputFilter : Filter(
        "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nuniform mat4 uMatrix;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = uMatrix * aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n",
        DEFAULT_FRAGMENT_SHADER
    ) {
        /**
         * Identity until onDrawFrame sets the placement, so a fresh pass draws the input
         * unchanged.
         */
        var matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

        override fun onDraw() {
            GLES20.glUniformMatrix4fv(getHandle("uMatrix"), 1, false, matrix, 0)
        }
    }
}
