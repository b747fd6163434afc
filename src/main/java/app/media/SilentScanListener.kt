package app.media

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Dummy callback listener for silent media scans.
 */
object SilentScanListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * Completion is ignored. Use this where a scan callback is required but its result does not
     * matter.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}
