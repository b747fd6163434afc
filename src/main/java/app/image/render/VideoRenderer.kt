/*
 * Renderer fed by an ExoPlayer, with playback progress and release.
 */
package app.image.render

import com.google.android.exoplayer2.SimpleExoPlayer

interface VideoRenderer : Renderer {
    fun setup(player: SimpleExoPlayer)
    fun setProgress(trackProgressSeconds: Float)

    fun release()
}
