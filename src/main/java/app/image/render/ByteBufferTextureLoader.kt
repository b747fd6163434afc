/*
 * Turns a CPU buffer of RGBA pixels back into a GL texture and hands that texture to an
 * ImageRenderer as its input.
 */
package app.image.render

import android.opengl.GLES20
import java.nio.ByteBuffer

/**
 * Makes RGBA pixels read back from a pass the renderer's next input: they are uploaded into the
 * renderer's aux framebuffer texture, bottom row first as fillBuffer read them.
 */
class ByteBufferTextureLoader(
    private val renderer: ImageRenderer,
    private val buffer: ByteBuffer,
    private val width: Int,
    private val height: Int
) {

    fun load() {
        val aux = renderer.prepareAuxFramebuffer(width, height)
        // glTexImage2D reads from the buffer's position, so rewinding makes the upload start at
        // the first pixel. The buffer must hold width × height × 4 bytes.
        buffer.rewind()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, aux.textureId)
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer
        )
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        // With textureId set, ImageRenderer.onDrawFrame stops calling load, because it calls it
        // only while textureId is -1.
        renderer.textureId = aux.textureId
    }
}
