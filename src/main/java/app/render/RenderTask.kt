/*
 * Runs on the calling thread, as one pass. render opens the source, builds the encoder and makes
 * its input surface the current EGL window. It then points the decoder at FrameInput's surface.
 * Each decoded frame is copied upright and cropped into a Framebuffer, drawn through the chain
 * onto that window with its timestamp, and drained by MuxerOutput into the file. After the video
 * ends, the source's audio samples are copied into the file. The EGL context has to be current
 * before FrameInput, the chain or any Framebuffer is built, because all of them create GL objects.
 */
package app.render

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Build
import android.view.Surface
import app.render.model.Filter
import app.render.model.Framebuffer
import app.utils.newExternalTexture
import java.io.FileDescriptor
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService

/**
 * Renders a video through a filter chain into an MP4 file: the source is decoded onto a GL
 * texture, each frame is drawn through the chain onto the encoder's input surface, and the encoded
 * frames are written with the source's audio track. Progress, completion and errors go to the
 * listener, from the thread that runs the task.
 */
class RenderTask(private val source: FileDescriptor?, private val outputPath: String?) {

    /**
     * Callbacks of run(): progress fractions while frames are drawn, then finished when render
     * returned, or error with what it threw.
     */
    interface Listener {
        fun onEncodeProgress(progress: Double)
        fun onEncodeFinished()
        fun onEncodeError(e: Exception)
    }

    /**
     * Read by coverScale: CUSTOM_CROP shows the whole texture, and any other mode crops to the
     * output's aspect ratio.
     */
    var mode = RenderMode.PRESERVE_ASPECT_CROP
    /**
     * A width or height of zero or less keeps the source's upright size on that axis.
     */
    var outputSize = RenderSize(0, 0)
    var filterChain: Filter? = null

    /** The chain holds a filter whose strength follows the time: every frame is drawn anew. */
    var hasIntensityScaler = false
    var forceRender = false
    var listener: Listener? = null
    var executor: ExecutorService? = null

    /**
     * Exceptions from render, and from onEncodeFinished itself, reach onEncodeError; nothing is
     * rethrown.
     */
    fun run() {
        try {
            render()
            listener?.onEncodeFinished()
        } catch (e: Exception) {
            listener?.onEncodeError(e)
        }
    }

    private fun render() {
        if (source == null || outputPath == null) throw IOException("No source or no output file")
        val extractor = MediaExtractor()
        // Kept apart from the video extractor, whose selected track and read position the decode
        // loop moves.
        val audio = MediaExtractor()
        // Null until created, so the finally block releases only what was made.
        var egl: EglOutput? = null
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(source)
            val videoTrack = findTrack(extractor, "video/") ?: throw IOException("The source has no video track")
            extractor.selectTrack(videoTrack)
            val inputFormat = extractor.getTrackFormat(videoTrack)
            // KEY_ROTATION is read only on API 23 and later; older sources count as unrotated.
            val rotation = if (Build.VERSION.SDK_INT >= 23 && inputFormat.containsKey(MediaFormat.KEY_ROTATION))
                inputFormat.getInteger(MediaFormat.KEY_ROTATION) else 0
            // A quarter turn swaps the axes: with rotation 90 and a stored 1920x1080 frame,
            // sourceWidth is 1080 and sourceHeight is 1920.
            val turned = rotation % 180 != 0
            val sourceWidth = inputFormat.getInteger(if (turned) MediaFormat.KEY_HEIGHT else MediaFormat.KEY_WIDTH)
            val sourceHeight = inputFormat.getInteger(if (turned) MediaFormat.KEY_WIDTH else MediaFormat.KEY_HEIGHT)
            val width = if (outputSize.width > 0) outputSize.width else sourceWidth
            val height = if (outputSize.height > 0) outputSize.height else sourceHeight
            // In microseconds; 0 when unknown, which turns off progress reports.
            val duration = if (inputFormat.containsKey(MediaFormat.KEY_DURATION)) inputFormat.getLong(MediaFormat.KEY_DURATION) else 0L

            val outputFormat = MediaFormat.createVideoFormat(VIDEO_MIME, width, height)
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            // About five bits per pixel each second: 1280x720 gives 4,608,000.
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 5)
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            // A key frame every second.
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            encoder = MediaCodec.createEncoderByType(VIDEO_MIME)
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The EGL context made current here must exist before FrameInput and the chain are
            // built, since both create GL objects.
            egl = EglOutput(encoder.createInputSurface() ?: throw IOException("The encoder gives no input surface"))
            encoder.start()

            // coverScale gets the upright source size, so the crop follows the frame as it is
            // shown.
            val frame = FrameInput(rotation, coverScale(sourceWidth, sourceHeight, width, height))
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!)
            // A decoder rendering to a surface applies KEY_ROTATION itself; clearing it leaves the
            // turn to FrameInput's matrix, so the frame is turned only once.
            if (Build.VERSION.SDK_INT >= 23 && rotation != 0) inputFormat.setInteger(MediaFormat.KEY_ROTATION, 0)
            // Decoded frames go to FrameInput's SurfaceTexture, not to byte buffers.
            decoder.configure(inputFormat, frame.surface, null, 0)
            decoder.start()

            // A null chain renders through a bare Filter, which copies the frame unchanged.
            val chain = filterChain ?: Filter()
            chain.setup(Filter.GlFilterType.Video)
            chain.setFrameSize(width, height)
            // Holds each upright, cropped frame at output size; the chain reads its texture.
            val buffer = Framebuffer(width, height)

            muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            audio.setDataSource(source)
            val audioTrack = findTrack(audio, "audio/")
            // The audio track is null when the source has none; the file then holds video only.
            val output = MuxerOutput(muxer, encoder, audio, audioTrack)

            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var decoded = false
            while (!decoded) {
                // Feeding stops once the end buffer is queued, but the loop keeps dequeuing until
                // the decoder hands that buffer back.
                if (!inputDone) inputDone = feed(extractor, decoder)
                val index = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                // Negative codes, such as try-again and format changes, carry no frame.
                if (index < 0) continue
                val last = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                val draw = info.size > 0
                // Rendering sends the frame to FrameInput's surface, which sets the flag drawInto
                // waits on; an empty end buffer is released without rendering.
                decoder.releaseOutputBuffer(index, draw)
                if (draw) {
                    frame.drawInto(buffer)
                    chain.draw(buffer.textureId, null)
                    // EGL takes nanoseconds: a frame at 33,333 us gets 33,333,000 ns, which the
                    // encoder keeps as its timestamp.
                    egl.present(info.presentationTimeUs * 1000)
                    // A drain that does not wait, after each frame, keeps the encoder's output
                    // buffers from filling up.
                    output.drain(false)
                    // For example, 5,000,000 us into a 10,000,000 us source reports 0.5.
                    if (duration > 0) listener?.onEncodeProgress(info.presentationTimeUs.toDouble() / duration)
                }
                if (last) decoded = true
            }
            // Ends the surface input; the last drain then waits for the encoder's end-of-stream
            // buffer.
            encoder.signalEndOfInputStream()
            output.drain(true)
            // Audio goes in only after all the video; both tracks were already added when the
            // muxer started.
            output.copyAudio()
            chain.release()
            buffer.release()
            frame.close()
        } finally {
            decoder?.release()
            encoder?.release()
            // stop throws when the muxer never started, such as after an error before the
            // encoder's format change; runCatching lets the later releases still run.
            runCatching { muxer?.stop() }
            muxer?.release()
            egl?.release()
            extractor.release()
            audio.release()
        }
    }

    /** Hands the decoder the next sample; true once the source is at its end. */
    private fun feed(extractor: MediaExtractor, decoder: MediaCodec): Boolean {
        // Returns false without reading when no input buffer frees within 10 ms, so the loop tries
        // again.
        val index = decoder.dequeueInputBuffer(TIMEOUT_US)
        if (index < 0) return false
        val size = extractor.readSampleData(decoder.getInputBuffer(index)!!, 0)
        // A negative size means no samples remain: an empty buffer carrying the end flag closes
        // the decoder's input.
        if (size < 0) {
            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            return true
        }
        // sampleTime is in microseconds and becomes the frame's presentation time.
        decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
        extractor.advance()
        return false
    }

    /** The part of the texture's width and height that is shown: all of it unless the mode crops. */
    private fun coverScale(sourceWidth: Int, sourceHeight: Int, width: Int, height: Int): FloatArray {
        if (mode == RenderMode.CUSTOM_CROP) return floatArrayOf(1f, 1f)
        val sourceRatio = sourceWidth.toFloat() / sourceHeight
        val ratio = width.toFloat() / height
        // Source 1920x1080 into 1080x1080: 1.78 > 1, so the result (0.5625, 1) shows the middle
        // 56% of the width.
        return if (sourceRatio > ratio) floatArrayOf(ratio / sourceRatio, 1f) else floatArrayOf(1f, sourceRatio / ratio)
    }

    /**
     * The first track whose MIME type starts with prefix, or null when none does.
     */
    private fun findTrack(extractor: MediaExtractor, prefix: String): Int? =
        (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(prefix) == true
        }

    /** The encoder's input surface as the current EGL window, recordable by the encoder. */
    private class EglOutput(private val surface: Surface) {
        private val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        private val context: android.opengl.EGLContext
        private val window: android.opengl.EGLSurface

        init {
            val version = IntArray(2)
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) throw IOException("EGL does not start")
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            // 8-bit RGB and ES 2.0, plus the recordable attribute the encoder's surface needs.
            val attributes = intArrayOf(
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
            )
            EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0)
            // An ES 2.0 context, to match the GLES20 calls of the filters.
            context = EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
            )
            window = EGL14.eglCreateWindowSurface(display, configs[0], surface, intArrayOf(EGL14.EGL_NONE), 0)
            // Current on this thread only, so every later GL call of the task must run on it.
            EGL14.eglMakeCurrent(display, window, window, context)
        }

        fun present(timeNs: Long) {
            // Must come before the swap, which hands the frame with this timestamp to the encoder.
            EGLExt.eglPresentationTimeANDROID(display, window, timeNs)
            EGL14.eglSwapBuffers(display, window)
        }

        fun release() {
            // Unbinds first, so the surface and the context are not current when they are
            // destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, window)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
            // Also releases the encoder's input surface.
            surface.release()
        }
    }

    /**
     * The decoder's output: a surface on an external texture, copied upright into a framebuffer
     * with the rotation and crop of the frame.
     */
    private class FrameInput(rotation: Int, scale: FloatArray) :
        Filter(VERTEX_SHADER, FRAGMENT_SHADER) {

        private val lock = Object()
        /**
         * Set by the frame-available callback, which may run on another thread; read and written
         * only under lock.
         */
        private var available = false
        private val oesTexture: Int
        private val texture: SurfaceTexture
        /**
         * Given to the decoder as its output.
         */
        val surface: Surface
        private val textureMatrix = FloatArray(16)
        /**
         * Rotation and crop, fixed at construction and combined with textureMatrix on each draw.
         */
        private val frameMatrix = FloatArray(16)

        init {
            oesTexture = newExternalTexture()
            texture = SurfaceTexture(oesTexture)
            texture.setOnFrameAvailableListener {
                synchronized(lock) {
                    available = true
                    lock.notifyAll()
                }
            }
            surface = Surface(texture)
            // Turns the texture coordinates about the middle, then keeps the shown part.
            Matrix.setIdentityM(frameMatrix, 0)
            // A coordinate c becomes 0.5 + rotate(scale(c - 0.5)): with scale (0.5625, 1) and no
            // rotation, u 0 maps to 0.21875 and u 1 to 0.78125.
            Matrix.translateM(frameMatrix, 0, 0.5f, 0.5f, 0f)
            Matrix.rotateM(frameMatrix, 0, rotation.toFloat(), 0f, 0f, 1f)
            Matrix.scaleM(frameMatrix, 0, scale[0], scale[1], 1f)
            Matrix.translateM(frameMatrix, 0, -0.5f, -0.5f, 0f)
            // Compiles this pass's external-texture shaders, so the EGL context must already be
            // current.
            setup(GlFilterType.Video)
        }

        fun drawInto(target: Framebuffer) {
            synchronized(lock) {
                // A deadline rather than a timeout per wait, so repeated or spurious wakeups
                // cannot stretch the wait past 2.5 s.
                val until = System.currentTimeMillis() + FRAME_WAIT_MS
                while (!available) {
                    val left = until - System.currentTimeMillis()
                    if (left <= 0) throw IOException("The decoder sent no frame")
                    lock.wait(left)
                }
                // Cleared under the lock, so each rendered frame is drawn once.
                available = false
            }
            // Latches the newest decoded frame into oesTexture; must run on the GL thread.
            texture.updateTexImage()
            // The SurfaceTexture's own transform, which can change from frame to frame.
            texture.getTransformMatrix(textureMatrix)
            setFrameSize(target.width, target.height)
            // Texture 0 goes to GL_TEXTURE_2D; onDraw then binds the external texture on the same
            // unit, which is the one the sampler reads.
            draw(0, target)
        }

        override fun onDraw() {
            val matrix = FloatArray(16)
            // Multiplying textureMatrix by frameMatrix applies the crop and rotation to the
            // coordinates first, then the SurfaceTexture transform.
            Matrix.multiplyMM(matrix, 0, textureMatrix, 0, frameMatrix, 0)
            GLES20.glUniformMatrix4fv(getHandle("uTexMatrix"), 1, false, matrix, 0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture)
        }

        /**
         * Frees the program first, then the decoder's surface and texture, and last the GL texture
         * name.
         */
        fun close() {
            release()
            surface.release()
            texture.release()
            GLES20.glDeleteTextures(1, intArrayOf(oesTexture), 0)
        }
    }

    /** Writes the encoded video, then the source's audio samples, into the file. */
    private class MuxerOutput(
        private val muxer: MediaMuxer,
        private val encoder: MediaCodec,
        private val audio: MediaExtractor,
        private val audioTrack: Int?
    ) {
        private val info = MediaCodec.BufferInfo()
        /**
         * Muxer track indices, -1 until the encoder reports its output format.
         */
        private var videoIndex = -1
        private var audioIndex = -1

        fun drain(endOfStream: Boolean) {
            // Counts empty polls at the end only: 100 polls of 10 ms give up after about a second.
            var waits = 0
            while (true) {
                val index = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
                when {
                    // In the middle of the stream an empty poll returns at once, so drawing is not
                    // held up.
                    index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!endOfStream || ++waits > 100) return
                    index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        // Both tracks are added before start, because a started muxer takes no new
                        // tracks; copyAudio writes the audio later.
                        videoIndex = muxer.addTrack(encoder.outputFormat)
                        if (audioTrack != null) audioIndex = muxer.addTrack(audio.getTrackFormat(audioTrack))
                        muxer.start()
                    }
                    index >= 0 -> {
                        val data = encoder.getOutputBuffer(index)
                        // Codec config buffers are skipped, since the encoder's output format
                        // carries that data, and samples that come before the muxer starts are
                        // dropped.
                        if (data != null && videoIndex >= 0 && info.size > 0 &&
                            info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                            muxer.writeSampleData(videoIndex, data, info)
                        }
                        encoder.releaseOutputBuffer(index, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                    }
                }
            }
        }

        fun copyAudio() {
            // There is nothing to copy without an audio track, or when the muxer never started.
            if (audioTrack == null || audioIndex < 0) return
            // Selected only now, and never advanced before, so reading starts at the first audio
            // sample.
            audio.selectTrack(audioTrack)
            // A 1 MiB buffer reused for every sample; readSampleData fills it from offset 0.
            val data = ByteBuffer.allocate(AUDIO_BUFFER)
            val sample = MediaCodec.BufferInfo()
            while (true) {
                sample.size = audio.readSampleData(data, 0)
                if (sample.size < 0) return
                sample.offset = 0
                sample.presentationTimeUs = audio.sampleTime
                sample.flags = audio.sampleFlags
                muxer.writeSampleData(audioIndex, data, sample)
                audio.advance()
            }
        }
    }

    private companion object {
        const val VIDEO_MIME = "video/avc"
        /**
         * 10 ms for every dequeue, on both codecs.
         */
        const val TIMEOUT_US = 10_000L
        const val FRAME_WAIT_MS = 2_500L
        const val AUDIO_BUFFER = 1 shl 20
        const val EGL_RECORDABLE_ANDROID = 0x3142

        const val VERTEX_SHADER =
            "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nuniform mat4 uTexMatrix;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n"

        const val FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\ngl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"
    }
}
