package app.media

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * No-op MediaScannerConnection callback. Use when you just want Android to index a file
 * without caring when/how the scan completes.
 */
object QuietScanListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * The body is empty, so a failed scan (null uri) goes unreported too.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // no-op
    }
}
