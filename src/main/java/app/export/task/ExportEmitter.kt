/*
 * Runs one gallery item's export inside an RxJava Observable subscription. subscribe first logs
 * each enabled adjustment to analytics and hands an ExportItemTracker with their count to
 * SubscriptionManager. It then picks one path: photos with a shimmy effect are encoded into an
 * HEVC still-frame video, other photos are rendered and saved as a bitmap, and every other item
 * goes to VideoFileCreator. A shared ProgressCallback turns progress into ExportProgress events on
 * the PublishSubject and ends the emitter.
 */
package app.export.task

import android.graphics.Canvas
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.billing.ExportItemTracker
import app.billing.SubscriptionManager
import app.editor.adjust.AdjustmentEditor
import app.editor.adjust.BitmapScaler
import app.editor.adjust.ProgressCallback
import app.editor.adjust.SaveVideoCallback
import app.editor.adjust.VideoFileCreator
import app.effect.model.DustType
import app.effect.model.EffectKind
import app.effect.model.EffectType
import app.effect.model.GalleryItem
import app.effect.model.LutPreset
import app.effect.model.ShimmyEffect
import app.image.render.BitmapProcessor
import app.image.render.LazyBitmap
import app.media.GalleryPaths.GallerySaver
import app.media.ImageLoader
import app.media.StillVideoEncoder
import app.media.StoragePaths
import app.media.VideoComposeRequest
import app.media.VideoExporter
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlin.jvm.internal.Ref
import org.jalrovan.presentation.ui.appmain.App

class ExportEmitter<T>(
    private val disposables: PublishSubject<GalleryViewModel.ExportProgress>,
    private val item: GalleryItem
) : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        // Feeds both streams: fractions go to disposables tagged with item.id, and completion
        // publishes 1.0 before emitting true and completing the emitter, so subscribers see full
        // progress first.
        val listener: ProgressCallback = object : ProgressCallback {
            override fun onProgress(progress: Double) {
                disposables.onNext(GalleryViewModel.ExportProgress(item.id, progress.toFloat()))
            }

            override fun onComplete() {
                disposables.onNext(GalleryViewModel.ExportProgress(item.id, 1.0f))
                emitter.onNext(true as T)
                emitter.onComplete()
            }

            override fun onError(e: Exception) {
                emitter.onError(e)
                emitter.onComplete()
            }

            // onTick simply forwards to onProgress; the bitmap path uses it for its fixed steps.
            override fun onTick(progress: Double) {
                this.onProgress(progress)
            }
        }

        // The count is computed while the tracker is built, and each counted adjustment also logs
        // one analytics event.
        val launch = ExportItemTracker(
            item,
            adjustmentsCount = Ref.IntRef().apply { element = with(item.adjustments) {
                // Example: a LUT, two tweaks other than CLEAR_EDIT, no dust and one non-empty
                // effect give a count of 4 and four events.
                var enabledCount = 0
                if (lutsAdjustments.type != LutPreset.EMPTY) {
                    logEvent("lut_${lutsAdjustments.type.name}")
                    enabledCount++
                }
                tweaksAdjustments.forEach {
                    if (it.effectType != EffectType.CLEAR_EDIT) {
                        logEvent("tweak_${it.effectType.name}")
                        enabledCount++
                    }
                }
                if (dustsAdjustments.dustType != DustType.EMPTY) {
                    logEvent("dust_${dustsAdjustments.dustType.name}")
                    enabledCount++
                }
                effectsAdjustments.forEach {
                    if (it.type != EffectKind.EMPTY) {
                        logEvent("effect_${it.type.name}")
                        enabledCount++
                    }
                }
                enabledCount
            } }
        )

        // Runs before any export branch, so it happens even if the export later fails.
        SubscriptionManager.fetchActiveSku(launch)

        if (item.isPhoto) {
            // True when any entry of effectsAdjustments is a ShimmyEffect; other effect kinds do
            // not matter here.
            if (item.adjustments.effectsAdjustments.mapNotNull { it as? ShimmyEffect }.isNotEmpty()) {
                // A photo with a shimmy effect is exported as a still-frame HEVC video
                val folder = File(StoragePaths.ExternalFilesDir.path)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val fileName = StoragePaths.createTimestampedName() + ".mp4"
                val outputPath = StoragePaths.ExternalFilesDir.path + fileName
                val bitmap = ImageLoader.decodeScaled(
                    Uri.parse(item.galleryUriPath),
                    VideoComposeRequest.VideoSizeLimit.maxSize,
                    false
                )
                // The save callback wraps listener with the item and output path. The encoder
                // writes to composer.outPathVideo, and failures below are reported to the
                // VideoExporter callback, not to listener.
                val saveCallback = SaveVideoCallback(listener, item, outputPath)
                val composer = VideoComposeRequest(outputPath, saveCallback)
                val outVideoPath = composer.outPathVideo
                val callback: ProgressCallback = VideoExporter(composer, bitmap)

                var hevcSupported = false
                val codecCount = MediaCodecList.getCodecCount()
                // Stops at the first encoder whose supported types include video/hevc, ignoring
                // case; if there is none, the export fails before any encoder is created.
                search@ for (i in 0 until codecCount) {
                    val codecInfo = MediaCodecList.getCodecInfoAt(i)
                    if (codecInfo.isEncoder) {
                        for (type in codecInfo.supportedTypes) {
                            if (type.equals("video/hevc", ignoreCase = true)) {
                                hevcSupported = true
                                break@search
                            }
                        }
                    }
                }
                if (!hevcSupported) {
                    callback.onError(VideoComposeRequest.VideoComposeException())
                    return
                }

                // The frame size matches the decoded bitmap, which decodeScaled limits to
                // VideoSizeLimit.maxSize.
                val config = StillVideoEncoder.Config(outVideoPath, bitmap.width, bitmap.height, 30.0f, 1000000)
                val encoder = StillVideoEncoder(config)
                try {
                    encoder.start()
                } catch (e: Throwable) {
                    // If setup fails, encoder.finish() still runs before the error is reported.
                    encoder.finish()
                    callback.onError(VideoComposeRequest.VideoComposeException())
                    return
                }

                // At 30 fps, the 240 frames make 8 seconds of video.
                try {
                    // 240 identical frames at 30 fps
                    for (frame in 0 until 240) {
                        // lockHardwareCanvas exists only from API 23. Older devices use lockCanvas
                        // with encoder.dirtyRect.
                        val canvas: Canvas = if (Build.VERSION.SDK_INT >= 23) {
                            encoder.inputSurface.lockHardwareCanvas()
                        } else {
                            encoder.inputSurface.lockCanvas(encoder.dirtyRect)
                        }
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                        encoder.inputSurface.unlockCanvasAndPost(canvas)
                        // Draining after each posted frame pulls out encoded output while input is
                        // still being added; finish runs after the loop.
                        encoder.drain(false)
                        // Progress runs from 0 up to 239/240, about 0.996; the full 1.0 comes only
                        // from onComplete, after finish.
                        callback.onProgress(frame.toDouble() / 240)
                    }
                    encoder.finish()
                    callback.onComplete()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.e("VideoComposer", "Encoding Failed", e)
                    callback.onError(VideoComposeRequest.VideoComposeException())
                }
                return
            }
            // The editor receives the deepCopy result, not item.adjustments itself.
            val adjustmentClone = item.adjustments.deepCopy()
            val editor = AdjustmentEditor(adjustmentClone)
            val processor = editor.renderPreview()

            // Fixed steps: 0.4 before processing, 0.99 after, and 1.0 once saved. BitmapScaler
            // also receives listener.
            listener.onTick(.4)
            val bitmap = BitmapProcessor.process(
                LazyBitmap(BitmapScaler(listener, item)),
                processor
            )
            listener.onTick(.99)
            try {
                GallerySaver.saveBitmap(bitmap)
                listener.onTick(1.0)
                listener.onComplete()
            } catch (e1: Exception) {
                e1.printStackTrace()
                listener.onError(e1)
            }
        } else {
            // Non-photo items are handed over with the same listener, which then drives progress
            // and completion.
            VideoFileCreator.createVideo(item, listener)
        }
    }

    /**
     * Sends one export_adjustment event whose adjustment parameter holds the given name, such as
     * lut_ followed by the preset name.
     */
    private fun logEvent(adjustment: String) {
        val bundle = Bundle()
        bundle.putString("adjustment", adjustment)
        FirebaseAnalytics.getInstance(App.appContext).logEvent("export_adjustment", bundle)
    }
}
