/*
 * Calls go in order: setup, then setFrameSize, then draw once per frame, then release, all on the
 * GL thread. setup makes the program and the vertex buffer that setFrameSize fills with VERTICES.
 * draw binds the target, that buffer and the input texture on unit 0, then calls onDraw before
 * drawing the strip. Locations come through getHandle and are kept until release, so a filter that
 * is set up again looks them up afresh.
 */
package app.render.model

import android.opengl.GLES20
import app.utils.loadShader
import app.utils.toFloatBuffer

/**
 * One OpenGL ES 2.0 pass: a program that draws its input texture (unit 0, "sTexture") over a
 * full-frame quad into a framebuffer. Subclasses send their own uniforms in onDraw(), which runs
 * after glUseProgram and before the draw call. setup() builds the GL objects and release() frees
 * them; both must run on the thread that owns the GL context.
 */
open class Filter(
    private val vertexShaderCode: String,
    private val fragmentShaderCode: String
) {

    /**
     * With the default shaders, the pass copies its input texture unchanged.
     */
    constructor() : this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER)

    /**
     * What the chain draws: a still photo, or the frames of a video. Filters with random jitter
     * freeze it for Photo, so a photo renders the same twice.
     */
    enum class GlFilterType { Photo, Video }

    /**
     * GL names, where 0 means none; release deletes only the names that are not 0.
     */
    var program = 0
    var vertexShader = 0
    var fragmentShader = 0
    var vertexBufferId = 0

    /**
     * Stays Photo until a setup succeeds.
     */
    var type = GlFilterType.Photo

    /**
     * Sets the viewport when draw has no target.
     */
    var frameWidth = 0
    var frameHeight = 0

    // Locations by name, attributes first; cleared with the program.
    private val handles = HashMap<String, Int>()

    /**
     * Compiles and links the program, creates the vertex buffer and then tells the filter its type.
     * A filter that was set up before is released first, so setup can run again after release.
     */
    open fun setup(type: GlFilterType) {
        release()
        vertexShader = loadShader(vertexShaderCode, GLES20.GL_VERTEX_SHADER)
        fragmentShader = loadShader(fragmentShaderCode, GLES20.GL_FRAGMENT_SHADER)
        // A zero name from either shader counts as failure; release then frees whichever one did
        // compile.
        if (vertexShader == 0 || fragmentShader == 0) {
            release()
            throw IllegalStateException("Could not compile the shaders of ${javaClass.simpleName}")
        }
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        val linked = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
        if (linked[0] != GLES20.GL_TRUE) {
            // The log is read before release deletes the program along with it.
            val log = GLES20.glGetProgramInfoLog(program)
            release()
            throw IllegalStateException("Could not link program: $log")
        }
        val buffers = IntArray(1)
        GLES20.glGenBuffers(1, buffers, 0)
        vertexBufferId = buffers[0]
        // Set only after a successful link, so onTypeChanged runs with a working program.
        this.type = type
        onTypeChanged(type)
    }

    /**
     * Every pass of a chain renders at one size, so both size hooks get the frame size; the
     * vertices are uploaded after them, since a filter may shape them by that size.
     */
    open fun setFrameSize(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
        onSizeChanged(width, height)
        onOutputSizeChanged(width, height)
        // Needs setup first: before it, vertexBufferId is 0 and the upload has no buffer of its
        // own to go to.
        updateVertexBuffer(vertexBufferId, VERTICES)
    }

    /**
     * Draws [textureId] through this filter into [target], or into the current surface when the
     * target is null.
     */
    open fun draw(textureId: Int, target: Framebuffer?) {
        if (target != null) {
            target.bind()
        } else {
            // Framebuffer 0 is the current EGL surface, such as the encoder's window in
            // RenderTask.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glViewport(0, 0, frameWidth, frameHeight)
        }
        GLES20.glUseProgram(program)

        // 5 floats per vertex: x, y, z, then the texture coordinates u, v.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId)
        val position = getHandle("aPosition")
        GLES20.glEnableVertexAttribArray(position)
        // A stride of 20 bytes: position at offset 0 and texture coordinates at offset 12.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, VERTEX_STRIDE, 0)
        val textureCoord = getHandle("aTextureCoord")
        GLES20.glEnableVertexAttribArray(textureCoord)
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, 3 * FLOAT_SIZE)
        // The attribute pointers keep the buffer they were set with, so the array buffer can be
        // unbound before drawing.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(getHandle("sTexture"), 0)

        onDraw()

        // Four vertices in a strip make two triangles that cover the frame.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(textureCoord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    /**
     * Runs once per draw with the program in use: the place to send uniforms and bind extra
     * textures.
     */
    open fun onDraw() {}

    /**
     * Both size hooks get the same values from setFrameSize.
     */
    open fun onSizeChanged(width: Int, height: Int) {}

    open fun onOutputSizeChanged(width: Int, height: Int) {}

    /**
     * Called from setup after a successful link.
     */
    open fun onTypeChanged(type: GlFilterType) {}

    /**
     * Uploads the quad: 5 floats per vertex, y at 1, 6, 11 and 16.
     */
    open fun updateVertexBuffer(vboId: Int, vertices: FloatArray) {
        // VERTICES has 20 floats, so 80 bytes are uploaded.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboId)
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.size * FLOAT_SIZE, toFloatBuffer(vertices), GLES20.GL_STATIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    /**
     * Not cached, unlike getHandle; gives -1 when the program has no such uniform.
     */
    fun getUniformLocation(name: String): Int = GLES20.glGetUniformLocation(program, name)

    /**
     * Location of an attribute or, when no attribute has the name, of a uniform; looked up once
     * per program.
     */
    fun getHandle(name: String): Int = handles.getOrPut(name) {
        val attribute = GLES20.glGetAttribLocation(program, name)
        // A name found neither way caches -1, and GL ignores uniform calls at -1.
        if (attribute != -1) attribute else getUniformLocation(name)
    }

    /**
     * Frees the program, its shaders and the vertex buffer. The filter can be set up again.
     */
    open fun release() {
        if (program != 0) GLES20.glDeleteProgram(program)
        if (vertexShader != 0) GLES20.glDeleteShader(vertexShader)
        if (fragmentShader != 0) GLES20.glDeleteShader(fragmentShader)
        if (vertexBufferId != 0) GLES20.glDeleteBuffers(1, intArrayOf(vertexBufferId), 0)
        // Zeroing makes a second release do nothing and lets setup start afresh.
        program = 0
        vertexShader = 0
        fragmentShader = 0
        vertexBufferId = 0
        // The cached locations belonged to the deleted program.
        handles.clear()
    }

    /**
     * Same as release.
     */
    fun destroy() {
        release()
    }

    companion object {
        const val DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n"

        const val DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nvoid main() {\ngl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"

        private const val FLOAT_SIZE = 4
        /**
         * Five floats of 4 bytes each: 20 bytes per vertex.
         */
        private const val VERTEX_STRIDE = 5 * FLOAT_SIZE

        /**
         * A triangle strip over the whole frame, with texture v = 1 at the top (y = 1), as GL
         * textures hold images.
         */
        @JvmField
        val VERTICES = floatArrayOf(
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f
        )
    }
}
