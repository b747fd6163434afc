/*
 * Reads a video's rotation and frame size from MediaMetadataRetriever metadata strings.
 * readVideoSize opens a retriever, extracts orientation, width and height, releases it, and swaps
 * the dimensions for sideways videos. The extract helpers also take a retriever that the caller
 * opened and must release.
 */
package app.exif

import android.media.MediaMetadataRetriever
import android.net.Uri
import org.jalrovan.presentation.ui.appmain.App

object VideoMetadataReader {

    /**
     * Example: metadata 1280 by 720 with rotation 270 returns Size(720, 1280).
     */
    fun readVideoSize(uri: Uri): Size {
        var width = 640
        var height = 640
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever().apply {
                setDataSource(App.getAppContext(), uri)
            }
            val orientation = extractOrientation(mediaMetadataRetriever)
            val localWidth = extractWidth(mediaMetadataRetriever)
            val localHeight = extractHeight(mediaMetadataRetriever)
            mediaMetadataRetriever.release()
            // Rotated by 90 or 270 degrees: width and height swap places
            if (ImageSizeReader.isSideways(orientation)) {
                width = localHeight
                height = localWidth
            } else {
                width = localWidth
                height = localHeight
            }
        } catch (e: Throwable) {
        }
        // Any exception above is swallowed, so the 640 by 640 starting values are returned.
        return Size(width, height)
    }

    fun extractOrientation(mmr: MediaMetadataRetriever): Orientation {
        // Missing rotation counts as "0". Non-numeric text turns into null and matches UNDEFINED's
        // null degrees, while a number such as 45 matches nothing and also ends at UNDEFINED.
        val rotation: String = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ?: "0"
        for (orientation in Orientation.values()) {
            if (orientation.degrees == rotation.toIntOrNull()) {
                return orientation
            }
        }
        return Orientation.UNDEFINED
    }

    fun extractWidth(mmr: MediaMetadataRetriever): Int {
        // Missing or non-numeric width metadata gives 0.
        return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
    }

    fun extractHeight(mmr: MediaMetadataRetriever): Int {
        // Missing or non-numeric height metadata gives 0.
        return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
    }
}
