/*
 * The constructor allocates the texture, attaches it to a new framebuffer and checks that it is
 * complete, leaving no texture or framebuffer bound. bind() sends later draws here until another
 * framebuffer is bound. release() deletes both names and zeroes them, so a second call does
 * nothing.
 */
package app.render.model

import android.opengl.GLES20
import app.utils.setTextureParameters

/**
 * A framebuffer object with an RGBA texture of the given size as its colour attachment, so what is
 * drawn into it can be read back or used as the next pass's input. Create and release it on the GL
 * thread.
 */
class Framebuffer(@JvmField val width: Int, @JvmField val height: Int) {

    @JvmField
    var framebufferId = 0

    @JvmField
    var textureId = 0

    init {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // Null data only allocates storage; the contents are undefined until something is drawn.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        setTextureParameters(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR)

        GLES20.glGenFramebuffers(1, ids, 0)
        framebufferId = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0
        )
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        // Unbinding comes before the status is acted on, so GL is left as before even when the
        // constructor throws.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            // Deletes both names before throwing, so a failed constructor leaves no GL names
            // behind.
            release()
            throw IllegalStateException("Framebuffer ${width}x$height is incomplete: $status")
        }
    }

    /**
     * Makes this the draw target, with the viewport over all of it.
     */
    fun bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        GLES20.glViewport(0, 0, width, height)
    }

    fun release() {
        if (framebufferId != 0) GLES20.glDeleteFramebuffers(1, intArrayOf(framebufferId), 0)
        if (textureId != 0) GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        framebufferId = 0
        textureId = 0
    }
}
