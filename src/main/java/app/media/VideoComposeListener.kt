/*
 * Translates ffmpeg's text callbacks into ProgressCallback events for a composition written to
 * path. Progress lines containing frame= are parsed for a frame count, and success is passed
 * straight through. Failure first deletes the output file at path, then reports an Exception
 * carrying ffmpeg's message.
 */
package app.media

import android.util.Log
import app.editor.adjust.ProgressCallback
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler
import java.io.File
import java.util.regex.Pattern

class VideoComposeListener(private val listener: ProgressCallback, private val path: String) :
    ExecuteBinaryResponseHandler() {
    override fun onProgress(message: String?) {
        message?.let { innerMessage ->
            if (innerMessage.contains("frame=")) {
                // The pattern takes the first integer bounded by whitespace or the line ends, and
                // group(0) may include the bounding spaces. For example, frame=  120 fps=30 yields
                // 120, and 120 / 240 = 0.5.
                val pattern = Pattern.compile("(^|\\s)([0-9]+)($|\\s)")
                val matcher = pattern.matcher(innerMessage)
                if (matcher.find()) {
                    try {
                        val frames = matcher.group(0).toFloat()
                        // The value is not capped, so counts above 240 report progress above 1.0.
                        // A parse error is printed and that message is skipped.
                        val tick = frames / 240
                        Log.d("VideoComposer", "onProgress: ${matcher.group(0)}")
                        listener.onProgress(tick.toDouble())
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onSuccess(message: String?) {
        listener.onComplete()
    }

    override fun onFailure(message: String?) {
        Log.e("VideoComposer", message ?: "")
        // Clean up the output file on failure
        try { File(path).delete() } catch (t: Throwable) {
            t.printStackTrace()
        }
        // onError receives an Exception whose message is ffmpeg's failure text, which may be null.
        listener.onError(Exception(message))
    }
}
