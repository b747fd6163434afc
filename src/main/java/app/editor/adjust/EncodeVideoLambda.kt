/*
 * Encodes an item's video into a given output Uri, applying a deep copy of its adjustments as a
 * filter chain and an optional crop. The output size starts from the source video size. On older
 * systems it is shrunk and aligned, and it is then scaled by the crop rectangle. A RenderTask is
 * configured with a listener that reports back through callback. The render runs on the task's
 * executor, and the input descriptor is closed once it ends.
 */
package app.editor.adjust

import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.net.toUri
import app.effect.model.GalleryItem
import app.exif.VideoMetadataReader
import app.filter.vintage.IntensityScaler
import app.render.RenderMode
import app.render.RenderSize
import app.render.RenderTask
import app.render.model.FilterChain
import app.utils.getPath
import org.jalrovan.presentation.ui.appmain.App
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class EncodeVideoLambda(
    private val item: GalleryItem,
    internal val callback: ProgressCallback
) : (Uri, String) -> Unit {

    override fun invoke(uri: Uri, videoPath: String) {
        // The deep copy keeps the editor from changing the item's own adjustments.
        val editor = AdjustmentEditor(item.adjustments.deepCopy())
        val filterChain = editor.renderPreview()
        val startEnd = editor.tweakAdjustment
        val fileUri = item.galleryUriPath.toUri()
        val encodeListener = VideoEncodeListener(this, uri, videoPath)

        val inputPfd = App.ctx.contentResolver.openFileDescriptor(fileUri, "r")
        val inputFd = inputPfd?.fileDescriptor
        val inputPath = getPath(App.ctx, uri)
        val originSize = VideoMetadataReader.readVideoSize(fileUri)

        if (SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val maxSize = max(originSize.width, originSize.height)
            if (maxSize > 1000) {
                // Example: 1920x1080 gives divider 2, so 960x540, then 960x528 after rounding down
                // to multiples of 16.
                val divider = maxSize / 1000 + 1
                originSize.width /= divider
                originSize.height /= divider
            }
            originSize.width -= originSize.width % 16
            originSize.height -= originSize.height % 16
        }

        if (startEnd != null) {
            val startPoint = startEnd.startPoint
            val endPoint = startEnd.endPoint
            // The crop points act as fractions of the frame, so an x span from 0.25 to 0.75 halves
            // the width.
            originSize.width = (originSize.width * (endPoint.x - startPoint.x)).roundToInt()
            originSize.height = (originSize.height * (endPoint.y - startPoint.y)).roundToInt()
            val minSize = min(originSize.width, originSize.height)

            // Small crops are upscaled by a whole factor: a 60-pixel short side gives 100/60+1 =
            // 2, so 120 pixels.
            if (minSize < 100) {
                val i = 100 / minSize + 1
                originSize.width *= i
                originSize.height *= i
            }

            // Both sides are trimmed to multiples of 16 again after the crop scaling.
            originSize.width -= originSize.width % 16
            originSize.height -= originSize.height % 16
        }

        val mode = if (startEnd == null) RenderMode.PRESERVE_ASPECT_CROP else RenderMode.CUSTOM_CROP

        val renderTask = RenderTask(inputFd, inputPath)
        renderTask.mode = mode
        renderTask.outputSize = RenderSize(originSize.width, originSize.height)
        renderTask.filterChain = filterChain

        // Any IntensityScaler in the chain makes the task force rendering.
        if (filterChain is FilterChain) {
            renderTask.hasIntensityScaler = filterChain.filters.any { it is IntensityScaler }
        }
        if (renderTask.hasIntensityScaler) {
            renderTask.forceRender = true
        }

        renderTask.listener = encodeListener
        // An executor is created only if the task has none, so one that is already set gets
        // reused.
        if (renderTask.executor == null) {
            renderTask.executor = Executors.newSingleThreadExecutor()
        }

        // Closing the descriptor in finally releases it even if run throws.
        renderTask.executor!!.execute {
            try {
                renderTask.run()
            } finally {
                inputPfd?.close()
            }
        }
    }
}
