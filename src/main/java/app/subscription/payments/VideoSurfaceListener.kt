/*
 * Plays one URI on a loop through a shared MediaPlayer whenever its TextureView's surface becomes
 * available, and releases the Surface it built when the texture is destroyed.
 */
package app.subscription.payments

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView

// video banner in sub screen
class VideoSurfaceListener(
    val player: MediaPlayer,
    val context: Context,
    val url: String,
) :
    TextureView.SurfaceTextureListener {

    private var videoSurface: Surface? = null


    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // A Surface from an earlier texture is released before a new one is wrapped, so at most
        // one is held.
        videoSurface?.release()
        val surface = Surface(surfaceTexture)
        videoSurface = surface
        player.setSurface(surface)
        // reset() returns the shared player to its idle state, which setDataSource requires, even
        // if another row had it playing.
        player.reset()
        player.setDataSource(context, Uri.parse(url))
        player.prepareAsync()
        player.setOnPreparedListener {
            player.start()
            player.isLooping = true
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    /**
     * Returning true lets the view release the SurfaceTexture; the Surface made from it is released here.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
