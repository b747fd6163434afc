/*
 * Checks that exporting a photo with a ShimmyEffect writes an mp4 through the platform encoder
 * only when the codec list holds an HEVC encoder. exportShimmyPhoto runs ExportEmitter to its end,
 * waiting up to five seconds. encodedVideos counts the mp4 files in the app's external files
 * directory, so the second export is judged against the count the first one left.
 */
package app.export.task

import android.graphics.Bitmap
import android.media.MediaFormat
import android.net.Uri
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.effect.model.ShimmyEffect
import app.media.StoragePaths
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExportEmitterTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun exportShimmyPhoto() {
        val file = folder.newFile()
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val item = GalleryItem("s", 0L, false, true, Uri.fromFile(file).toString(), null,
            EditAdjustments(effectsAdjustments = mutableListOf(ShimmyEffect())))
        // The subject passed in is never fed; await blocks until the observable ends or five
        // seconds pass.
        Observable.create(ExportEmitter<Boolean>(PublishSubject.create(), item)).test().await(5, TimeUnit.SECONDS)
    }

    /**
     * Counts 0 when listFiles returns null, as for a directory that isn't there.
     */
    private fun encodedVideos() = File(StoragePaths.ExternalFilesDir.path).listFiles()?.count { it.name.endsWith(".mp4") } ?: 0

    @Test
    fun aShimmyPhotoGoesToTheEncoderOnlyWhenAnHevcEncoderIsListed() {
        // No HEVC encoder: straight to the ffmpeg route, the encoder writes nothing.
        exportShimmyPhoto()
        assertEquals(0, encodedVideos())

        // Resetting first leaves the HEVC entry added next as the only codec listed.
        ShadowMediaCodecList.reset()
        val hevc = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/hevc") }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("hevc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(hevc).setIsEncoder(true).setColorFormats(intArrayOf()).build())
                .build()
        )
        // The codec config lets an HEVC encoder actually be created; its callback ignores the
        // buffers it receives.
        ShadowMediaCodec.addEncoder("video/hevc", ShadowMediaCodec.CodecConfig(1024, 1024) { _, _ -> })
        exportShimmyPhoto()
        // The count carries over from the first export, which wrote none, so 1 means the second
        // export wrote exactly one file.
        assertEquals(1, encodedVideos())
    }
}
