package app.export.task

import android.graphics.Canvas
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.billing.ExportItemTracker
import app.billing.ExportQueue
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
import app.media.ComposerCallback
import app.media.GallerySaver
import app.media.ImageLoader
import app.media.StoragePaths
import app.media.VideoComposer
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import org.jalrovan.presentation.ui.appmain.App

class ExportEmitter<T>(
    private val disposables: r.a.t.a<GalleryViewModel.ExportProgress>,
    private val item: GalleryItem
) : r.a.f<T> {

    /**
     * Progress is reported through disposables under item.id. The result and the end signal go
     * through emitter.
     */
    override fun a(emitter: r.a.e<T>) {
        val listener: ProgressCallback = object : ProgressCallback {
            override fun onProgress(progress: Double) {
                disposables.a(GalleryViewModel.ExportProgress(item.id, progress.toFloat()))
            }

            override fun onComplete() {
                disposables.a(GalleryViewModel.ExportProgress(item.id, 1.0f))
                // Progress 1.0 is sent before the result, so observers see a full bar before
                // completion.
                emitter.a(true as T)
                emitter.a()
            }

            // A null exception skips emitter.a(e), so only the no-argument call runs.
            override fun onError(e: Exception?) {
                if (e != null) {
                    emitter.a(e)
                }
                emitter.a()
            }

            override fun onTick(progress: Double) {
                this.onProgress(progress)
            }
        }

        // Counts every non-empty adjustment and logs one analytics event for each. A LUT plus two
        // non-clear tweaks gives 3. Events are logged before the export runs, whatever its
        // outcome.
        val launch = ExportItemTracker(
            item,
            adjustmentsEnabled = with(item.adjustments) {
                var enabledCount = 0
                if (luts.lutType != LutPreset.EMPTY) {
                    logEvent("lut_${luts.lutType.name}")
                    enabledCount++
                }
                tweaks.forEach {
                    if (it.effectType != EffectType.CLEAR_EDIT) {
                        logEvent("tweak_${it.effectType.name}")
                        enabledCount++
                    }
                }
                if (dusts.dustType != DustType.EMPTY) {
                    logEvent("dust_${dusts.dustType.name}")
                    enabledCount++
                }
                effects.forEach {
                    if (it.type != EffectKind.EMPTY) {
                        logEvent("effect_${it.type.name}")
                        enabledCount++
                    }
                }
                enabledCount
            }
        )

        ExportQueue.enqueue(launch)

        // Photos with any ShimmyEffect become video. Other photos are rendered to a bitmap.
        // Non-photos go to VideoFileCreator.
        if (item.isPhoto) {
            if (item.adjustments.effects.mapNotNull { it as? ShimmyEffect }.isNotEmpty()) {
                // A photo with a shimmy effect is exported as a still-frame HEVC video
                val folder = File(StoragePaths.Folder.path)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val fileName = StoragePaths.Names.newName() + ".mp4"
                val outputPath = StoragePaths.Folder.path + fileName
                val bitmap = ImageLoader.loadBitmap(
                    Uri.parse(item.sourceUri),
                    VideoComposer.Limits.maxSize.value,
                    true
                )
                val saveCallback = SaveVideoCallback(listener, item, outputPath)
                val composer = VideoComposer(outputPath, saveCallback)
                val outVideoPath = composer.outputPath
                val callback: ProgressCallback = ComposerCallback(composer, bitmap)

                // Only encoders count, the first match ends the scan, and the MIME comparison
                // ignores case.
                var hevcSupported = false
                val codecCount = MediaCodecList.getCodecCount()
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
                // Without an HEVC encoder the export fails before any encoder or frame work
                // starts.
                if (!hevcSupported) {
                    callback.onError(VideoComposer.EncodingException())
                    return
                }

                val config = q.f.a.d(outVideoPath, bitmap.width, bitmap.height, 30.0f, 1000000)
                val encoder = q.f.a.b(config)
                try {
                    encoder.b()
                } catch (e: Throwable) {
                    // If setup fails, encoder.a() still runs before the error is reported.
                    encoder.a()
                    callback.onError(VideoComposer.EncodingException())
                    return
                }

                try {
                    // 240 identical frames at 30 fps
                    for (frame in 0 until 240) {
                        // lockHardwareCanvas exists only from API 23. Older devices use lockCanvas
                        // with encoder.e.
                        val canvas: Canvas = if (Build.VERSION.SDK_INT >= 23) {
                            encoder.d.lockHardwareCanvas()
                        } else {
                            encoder.d.lockCanvas(encoder.e)
                        }
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                        encoder.d.unlockCanvasAndPost(canvas)
                        encoder.a(false)
                        // Progress runs 0 to 239/240 inside the loop. onComplete then reports 1.0.
                        callback.onProgress(frame.toDouble() / 240)
                    }
                    encoder.a()
                    callback.onComplete()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.e("VideoComposer", "Encoding Failed", e)
                    callback.onError(VideoComposer.EncodingException())
                }
                // Keeps the shimmy path from falling through to the bitmap save below.
                return
            }
            // The editor works on a copy rather than item.adjustments.
            val adjustmentClone = item.adjustments.deepCopy()
            val editor = AdjustmentEditor(adjustmentClone)
            val processor = editor.renderPreview()

            // Fixed milestones 0.4, 0.99 and 1.0 surround the render and save steps.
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
            VideoFileCreator.instance.createVideo(item, listener)
        }
    }

    private fun logEvent(adjustment: String) {
        val bundle = Bundle()
        bundle.putString("adjustment", adjustment)
        FirebaseAnalytics.getInstance(App.appContext()).logEvent("export_adjustment", bundle)
    }
}
