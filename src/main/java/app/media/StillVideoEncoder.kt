/*
 * Writes frames drawn on a codec input surface into an MP4 with one HEVC track. The call order is
 * start, then per frame draw on inputSurface and drain(false), then finish. The muxer track is
 * added only once the encoder reports its output format. finish must run even if start failed,
 * since it frees what exists.
 */
package app.media

import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.Surface

/**
 * Encodes what is drawn on its input surface into an HEVC track of an MP4 file: start(), draw a
 * frame on inputSurface, drain(false) after each frame, finish() at the end.
 */
class StillVideoEncoder(private val config: Config) {

    /**
     * frameRate and bitRate go straight into the encoder format, bitRate in bits per second.
     */
    class Config(val outputPath: String, val width: Int, val height: Int, val frameRate: Float, val bitRate: Int)

    /**
     * Made at construction, so finish releases it even when start never ran.
     */
    private val codec: MediaCodec = MediaCodec.createEncoderByType(MIME_TYPE)
    private var muxer: MediaMuxer? = null
    /**
     * Stays -1 until the output format arrives; track ≥ 0 also means the muxer was started.
     */
    private var track = -1
    private val info = MediaCodec.BufferInfo()

    /**
     * Set only by start; finish uses isInitialized to tell whether start got that far.
     */
    lateinit var inputSurface: Surface
        private set

    /** The whole frame, for lockCanvas before API 23. */
    val dirtyRect = Rect(0, 0, config.width, config.height)

    fun start() {
        muxer = MediaMuxer(config.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val format = MediaFormat.createVideoFormat(MIME_TYPE, config.width, config.height)
        // COLOR_FormatSurface makes the encoder take its input from a Surface instead of queued
        // buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate)
        format.setFloat(MediaFormat.KEY_FRAME_RATE, config.frameRate)
        // One key frame per second of video.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // MediaCodec allows createInputSurface only after configure and before start.
        inputSurface = codec.createInputSurface()
        codec.start()
    }

    /**
     * Moves the encoded frames to the file; at the end of the stream, waits for the last one, at
     * most a second.
     */
    fun drain(endOfStream: Boolean) {
        if (endOfStream) codec.signalEndOfInputStream()
        var waits = 0
        while (true) {
            // Each wait is at most 10 ms, so 100 empty waits at the end of the stream come to
            // about one second.
            val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            when {
                // Without the end of the stream, the loop returns as soon as nothing is ready, so
                // the drain after a frame does not block.
                index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!endOfStream || ++waits > 100) return
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    // A muxer track can only be added before the muxer starts, and the format is
                    // known only here.
                    track = muxer!!.addTrack(codec.outputFormat)
                    muxer!!.start()
                }
                index >= 0 -> {
                    val data = codec.getOutputBuffer(index)
                    // Codec config buffers are skipped because their data comes with the output
                    // format. Empty buffers and any that come before the track are skipped as
                    // well.
                    if (data != null && track >= 0 && info.size > 0 &&
                        info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                        muxer!!.writeSampleData(track, data, info)
                    }
                    codec.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
            }
        }
    }

    /** Ends the stream when the encoder started, then releases the encoder, the file and the surface. */
    fun finish() {
        try {
            if (this::inputSurface.isInitialized) drain(true)
        } finally {
            codec.release()
            // stop is called only on a started muxer, which track ≥ 0 shows.
            if (track >= 0) muxer?.stop()
            muxer?.release()
            if (this::inputSurface.isInitialized) inputSurface.release()
        }
    }

    private companion object {
        const val MIME_TYPE = "video/hevc"
        const val TIMEOUT_US = 10_000L
    }
}
