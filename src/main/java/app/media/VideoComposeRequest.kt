/*
 * Pairs an output video path with the ProgressCallback that ComposerCallbackForwarder relays to.
 * The 1920x1920 maxSize in the VideoSizeLimit companion is the only limit defined, and both size
 * classes share it.
 */
package app.media

import app.editor.adjust.ProgressCallback
import app.exif.Size

class VideoComposeRequest(
    val outPathVideo: String,
    val callback: ProgressCallback
) {
    class VideoComposeException() : Exception() {

    }

    interface VideoSizeLimit {
        companion object DefaultVideoSize {
            val maxSize = Size(1920, 1920)
        }
    }

    class SmallVideoSize : VideoSizeLimit
    class LargeVideoSize : VideoSizeLimit
}
