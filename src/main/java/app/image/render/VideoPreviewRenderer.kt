/*
 * A video input for the shared preview. On surface creation it makes an external OES texture with
 * a SurfaceTexture and Surface, and hands the Surface to the player on the main thread. Each
 * decoded frame requests a render, and drawInput latches the frame and copies it through
 * FrameInput into the target. A stop motion in the chain can keep an earlier frame on screen.
 */
package app.image.render

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.view.Surface
import app.filter.vintage.IntensityScaler
import app.render.model.Filter
import app.render.model.FilterChain
import app.render.model.Framebuffer
import app.utils.newExternalTexture
import com.google.android.exoplayer2.SimpleExoPlayer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The preview of a video: the player decodes onto a surface texture, and each new frame is drawn
 * through the chain. With a stop motion in the chain (an IntensityScaler), a frame is held for
 * intensity seconds before the next one shows.
 */
class VideoPreviewRenderer(context: Context) : PreviewRenderer(context), VideoRenderer {

    /**
     * ExoPlayer calls are posted here because the player is driven from the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private var player: SimpleExoPlayer? = null
    private var texture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var oesTexture = 0
    private val frameInput = FrameInput()
    private val textureMatrix = FloatArray(16)
    /**
     * MIN_VALUE means no frame has been latched yet, so the first frame always is.
     */
    private var shownAtNs = Long.MIN_VALUE

    override fun setup(player: SimpleExoPlayer) {
        this.player = player
        // If the surface already exists it is attached now; otherwise onSurfaceCreated attaches it
        // when it has been made.
        surface?.let { player.setVideoSurface(it) }
    }

    override fun setProgress(trackProgressSeconds: Float) {
        // Seconds become milliseconds, so 2.5 seeks to 2500.
        player?.seekTo((trackProgressSeconds * 1000).toLong())
    }

    override fun showTime(seconds: Float) = setProgress(seconds)

    override fun filterType() = Filter.GlFilterType.Video

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        super.onSurfaceCreated(gl, config)
        oesTexture = newExternalTexture()
        frameInput.setup(Filter.GlFilterType.Video)
        val newTexture = SurfaceTexture(oesTexture)
        // Each new decoded frame requests a render, which is what drives the view in
        // RENDERMODE_WHEN_DIRTY.
        newTexture.setOnFrameAvailableListener { requestRender() }
        val newSurface = Surface(newTexture)
        texture = newTexture
        surface = newSurface
        // The player is driven from the main thread.
        main.post { player?.setVideoSurface(newSurface) }
    }

    override fun drawInput(target: Framebuffer): Boolean {
        val frames = texture ?: return false
        // The hold applies only when the chain is a FilterChain with an IntensityScaler among its
        // direct filters.
        val held = (filter as? FilterChain)?.filters?.any { it is IntensityScaler } == true
        val now = System.nanoTime()
        // For example, intensity 0.5 gives 500,000,000 ns. Frames arriving sooner are not latched,
        // and the last latched frame is drawn again with its old matrix.
        if (!held || shownAtNs == Long.MIN_VALUE || now - shownAtNs >= (intensity * 1e9).toLong()) {
            frames.updateTexImage()
            // The SurfaceTexture's transform orients and crops the decoder frame, and FrameInput
            // applies it to the texture coordinates.
            frames.getTransformMatrix(textureMatrix)
            shownAtNs = now
        }
        frameInput.matrix = textureMatrix
        frameInput.texture = oesTexture
        frameInput.setFrameSize(target.width, target.height)
        // 0 is passed as the texture; the external texture is bound in onDraw instead.
        frameInput.draw(0, target)
        return true
    }

    override fun release() {
        val player = player
        // Clearing the field first means a pending post from onSurfaceCreated finds no player.
        this.player = null
        player?.setVideoSurface(null)
        player?.release()
        super.release()
        // Queued after the base class's cleanup, so both run on the GL thread that owns the
        // texture.
        getView().queueEvent {
            frameInput.release()
            surface?.release()
            texture?.release()
            GLES20.glDeleteTextures(1, intArrayOf(oesTexture), 0)
        }
    }

    /** Copies the decoder's external texture, turned by its transform, into a framebuffer. */
    private class FrameInput : Filter(
        "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nuniform mat4 uTexMatrix;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n",
        "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\ngl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"
    ) {
        var matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
        var texture = 0

        override fun onDraw() {
            GLES20.glUniformMatrix4fv(getHandle("uTexMatrix"), 1, false, matrix, 0)
            // Binding to GL_TEXTURE_EXTERNAL_OES is needed because samplerExternalOES reads only
            // that target.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
        }
    }
}
