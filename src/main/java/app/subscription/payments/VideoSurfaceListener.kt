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


    /**
     * Runs whenever the view gets a surface. The shared player is reset and reloaded from url, so
     * whatever it was playing stops.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val surface = Surface(surfaceTexture)
        player.setSurface(surface)
        // reset() must come before setDataSource(), because the player rejects a new data source
        // while it still holds one.
        player.reset()
        player.setDataSource(context, Uri.parse(url))
        player.prepareAsync()
        // Playback and looping start only once the asynchronous prepare completes.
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
     * Returning false leaves the SurfaceTexture for the app to release rather than the view.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
