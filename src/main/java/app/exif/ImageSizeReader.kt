/*
 * Picks a reader by media kind: photos go to ExifReader, and videos go to VideoMetadataReader or
 * to a MediaMetadataRetriever opened here. Both paths report the size as displayed, swapping width
 * and height when isSideways holds.
 */
package app.exif

import android.media.MediaMetadataRetriever
import android.net.Uri
import org.jalrovan.presentation.ui.appmain.App

object ImageSizeReader {

    /**
     * 640 by 640, the same size the readers fall back to.
     */
    val defaultSize: Size = Size(640, 640)

    /**
     * For videos, errors are caught inside readVideoSize, which then returns 640 by 640.
     */
    fun readSize(path: String, isPhoto: Boolean): Size {
        return if (isPhoto) {
            ExifReader.readExif(path).size
        } else {
            VideoMetadataReader.readVideoSize(Uri.parse(path))
        }
    }

    /**
     * The video branch has no try/catch, so a failing setDataSource or extract throws to the
     * caller. Missing width or height metadata gives 0.
     */
    fun readImageInfo(path: String, isPhoto: Boolean): ExifInfo {
        return if (isPhoto) {
            ExifReader.readExif(path)
        } else {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(App.getAppContext(), Uri.parse(path))

            val orientation = VideoMetadataReader.extractOrientation(mediaMetadataRetriever)
            val width = VideoMetadataReader.extractWidth(mediaMetadataRetriever)
            val height = VideoMetadataReader.extractHeight(mediaMetadataRetriever)

            mediaMetadataRetriever.release()

            // For example, a 1920x1080 video with rotation 90 yields Size(1080, 1920).
            val size = if (isSideways(orientation)) Size(height, width) else Size(width, height)

            ExifInfo(size = size, orientation = orientation)
        }
    }

    /**
     * True only for quarter and three-quarter turns; UNDEFINED counts as not sideways.
     */
    fun isSideways(orientation: Orientation): Boolean =
        orientation == Orientation.ROTATED_90 ||
                orientation == Orientation.ROTATED_270
}
