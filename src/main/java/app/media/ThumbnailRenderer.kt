/*
 * Produces preview bitmaps for gallery items from either an image or a video frame. loadThumbnail
 * decodes images through ImageLoader.decodeScaled; for videos it grabs an early frame and scales
 * it to cover the target size. renderItem deletes the item's stored thumbnail file and loads a
 * preview at defaultSize. It then sizes a deep copy of the item's adjustments to that preview and
 * runs it through BitmapProcessor with AdjustmentEditor's preview. If any step throws, renderItem
 * returns the unadjusted thumbnail instead.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.core.net.toUri
import app.editor.adjust.AdjustmentEditor
import app.effect.model.GalleryItem
import app.effect.model.TextOverlayEffect
import app.exif.Size
import app.image.render.BitmapProcessor
import app.image.render.LazyBitmap
import app.utils.getDimenPixels
import app.utils.roundToInt
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

object ThumbnailRenderer {

    val defaultSize =
        Size(
            width = 1000,
            height = 1000
        )

    /**
     * These values are read from dimension resources when ThumbnailRenderer is first used.
     */
    val filterItemSize = Size(
        width = getDimenPixels(R.dimen.filter_item_width),
        height = getDimenPixels(R.dimen.filter_item_height)
    )

    /**
     * Images are fitted inside targetSize, while video frames are scaled to cover it, so one side
     * of a frame may exceed the target.
     */
    fun loadThumbnail(isImage: Boolean, pathUri: String, targetSize: Size): Bitmap {
        if (isImage) {
            return ImageLoader.decodeScaled(
                uri = pathUri.toUri(),
                destSize = targetSize,
                isVideoFrame = false
            )
        }

        var retriever: MediaMetadataRetriever? = null
        var rawBitmap: Bitmap? = null

        // Any failure while opening or reading the video is only printed and leaves rawBitmap
        // null. The retriever is released in every case.
        try {
            retriever = MediaMetadataRetriever()
            val uri = pathUri.toUri()
            val context = App.getAppContext()
            retriever.setDataSource(context, uri)

            // Grab the frame closest to 1 µs
            rawBitmap = retriever.getFrameAtTime(
                1L,                                           // 1 µs
                MediaMetadataRetriever.OPTION_CLOSEST
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever?.release()
        }

        // Fallback: empty bitmap if no frame was read
        val baseBitmap = rawBitmap
            ?: Bitmap.createBitmap(100, 100, Bitmap.Config.ALPHA_8)

        // Scale to cover the target
        val targetRatio = targetSize.width.toFloat() / targetSize.height
        // Example: a 1000x1000 target and a 1920x1080 frame give ratios of 1.0 and about 1.78. The
        // height is pinned to 1000, and the width becomes roundToInt of about 1777.8.
        val srcRatio = baseBitmap.width.toFloat() / baseBitmap.height

        val (newWidth, newHeight) = if (targetRatio > srcRatio) {
            val w = targetSize.width
            val h = roundToInt(w / srcRatio)
            w to h
        } else {
            val h = targetSize.height
            val w = roundToInt(h * srcRatio)
            w to h
        }

        // The frame is recycled only when a separate scaled bitmap was created, because recycling
        // a source that was handed back would return an unusable bitmap.
        val scaledFrame = Bitmap.createScaledBitmap(baseBitmap, newWidth, newHeight, true)
        // createScaledBitmap may return the source itself when the size already matches
        if (scaledFrame !== baseBitmap) {
            baseBitmap.recycle()
        }
        return scaledFrame
    }

    /**
     * This catches Throwable, so even errors from the adjustment pipeline fall back to a plain
     * thumbnail. The stored thumbnail file is deleted before rendering and is not recreated here.
     */
    fun renderItem(item: GalleryItem): Bitmap {
        try {
            // 1) clean up temp thumbnail path (if any)
            item.thumbnailPath?.let { remove -> DataFolderCleaner.FileRemover.deleteFile(remove) }

            // 2) load source frame (either a picked image or the first video frame)
            val preview = loadThumbnail(
                isImage = item.isPhoto,
                pathUri = item.galleryUriPath,
                targetSize = defaultSize
            )

            // 3) copy the item's adjustments and size them to the preview
            val freshHolder = item.adjustments
                .deepCopy()
                .apply {
                    // The dust adjustments, and the first TextOverlayEffect found if there is one,
                    // are given the preview's pixel size before rendering.
                    dustsAdjustments.viewportPreview = Size(preview.width, preview.height)
                    val textOverlay =
                        effectsAdjustments.find { it is TextOverlayEffect } as? TextOverlayEffect
                    textOverlay?.canvasSize = Size(preview.width, preview.height)
                }

            // 4) render with AdjustmentEditor
            val lazyBmp = LazyBitmap { preview }


            // LazyBitmap wraps the preview that is already loaded, and the editor built on the
            // sized copy supplies what process applies to it.
            val finalBmp = BitmapProcessor.process(
                lazyBmp,
                AdjustmentEditor(freshHolder).renderPreview()
            )

            return finalBmp
        } catch (t: Throwable) {
            // The fallback reloads the same source at defaultSize and returns it without any
            // adjustments.
            t.printStackTrace()
            // 5) fallback if anything explodes
            return loadThumbnail(
                isImage = item.isPhoto,
                pathUri = item.galleryUriPath,
                targetSize = defaultSize
            )
        }
    }
}
