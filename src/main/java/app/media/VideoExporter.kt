/*
 * Acts as the ProgressCallback for a VideoComposeRequest: completion and progress go straight to
 * the request's callback, while errors are split by type. A VideoComposeException starts a second
 * route instead of being passed on. That route copies an ffmpeg binary from the assets into
 * filesDir, writes the bitmap as a JPEG and runs ffmpeg to loop that image into outPathVideo. Its
 * results go through a ComposerCallbackForwarder built from the task, either via the
 * VideoComposeListener or as an error when ffmpeg could not be prepared.
 */
package app.media

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import app.editor.adjust.ProgressCallback
import com.github.hiteshsondhi88.libffmpeg.FFmpeg
import org.jalrovan.presentation.ui.appmain.App
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException

class VideoExporter(val task: VideoComposeRequest, val bitmap: Bitmap) : ProgressCallback {

    override fun onComplete() {
        task.callback.onComplete()
    }

    /**
     * Goes to the interface's own onTick rather than to task.callback, so ticks are not forwarded
     * by this class.
     */
    override fun onTick(progress: Double) {
        super.onTick(progress)
    }

    override fun onProgress(progress: Double) {
        task.callback.onProgress(progress)
    }

    /**
     * The asset copy, the chmod wait and the JPEG write below all run on the calling thread before
     * ffmpeg.execute is reached.
     */
    override fun onError(exc: Exception) {
        if (exc is VideoComposeRequest.VideoComposeException) {

            val outVideo = task.outPathVideo

            // Every outcome of the ffmpeg route is reported through this forwarder rather than
            // directly to task.callback.
            val rootCallback: ProgressCallback = ComposerCallbackForwarder(task)

            val context = App.getAppContext()
            // The shared instance is created only the first time.
            val ffmpeg = FFmpeg.getInstance(context)

            // Pick the bundled binary that matches the device ABI
            Log.d("FFmpeg", "Build.CPU_ABI : " + Build.CPU_ABI)
            // 64-bit ABIs reuse the 32-bit binaries: x86_64 uses x86 and arm64-v8a uses ARMv7. Any
            // other ABI gives no asset folder, and the fallback then fails.
            val assetDir = when (Build.CPU_ABI) {
                "x86", "x86_64" -> "x86/"
                "armeabi-v7a", "arm64-v8a" -> "arm/"
                else -> null
            }

            // Copy the ffmpeg binary out of the assets and make it executable
            val ffmpegReady = run prepare@{
                // An unmatched ABI ends preparation with false, which leads to the "FFmpeg not
                // supported" error further down.
                if (assetDir == null) {
                    Log.e("FFmpeg", "arch not supported")
                    return@prepare false
                }
                val ffmpegContext = context
                // The binary always lives at filesDir/ffmpeg, so a copy made by an earlier call is
                // reused when the version check passes.
                val ffmpegFile = File(ffmpegContext.filesDir, "ffmpeg")
                val prefs: SharedPreferences = ffmpegContext.getSharedPreferences("ffmpeg_prefs", 0)
                val installedVersion = prefs.getInt("ffmpeg_version", 0)
                // The copy is redone when the file is missing or the stored ffmpeg_version is
                // below 17. For example, a fresh install reads the default 0 and copies; after a
                // successful copy 17 is stored, so later calls skip this block.
                if (!ffmpegFile.exists() || installedVersion < 17) {
                    Log.d("FFmpeg", "file does not exist, creating it...")
                    try {
                        val assetStream: InputStream = ffmpegContext.assets.open(assetDir + "ffmpeg")
                        val written = try {
                            val input = BufferedInputStream(assetStream)
                            val output: OutputStream = FileOutputStream(ffmpegFile)
                            // Copies in 1024-byte chunks until read returns a negative count,
                            // writing only the bytes actually read, so a short last chunk is not
                            // padded.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = input.read(buffer, 0, 1024)
                                if (read < 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                            output.close()
                            input.close()
                            true
                        } catch (e: IOException) {
                            Log.e("FFmpeg", "error while writing ff binary file", e)
                            false
                        }
                        // A failed write returns before the version is stored, so the next call
                        // tries the copy again.
                        if (!written) {
                            return@prepare false
                        }
                        Log.d("FFmpeg", "successfully wrote ffmpeg file!")
                        prefs.edit().putInt("ffmpeg_version", 17).apply()
                    } catch (e: IOException) {
                        Log.e("FFmpeg", "error while opening assets", e)
                        return@prepare false
                    }
                }
                // The executable check runs even when no copy happened, independent of the version
                // check.
                if (!ffmpegFile.canExecute()) {
                    try {
                        try {
                            // waitFor blocks until chmod exits; its exit code is not read, so the
                            // file is tested again just below.
                            Runtime.getRuntime().exec("chmod -R 777 " + ffmpegFile.absolutePath).waitFor()
                        } catch (e: InterruptedException) {
                            Log.e("FFmpeg", "interrupted exception", e)
                            return@prepare false
                        } catch (e: IOException) {
                            Log.e("FFmpeg", "io exception", e)
                            return@prepare false
                        }
                        // setExecutable is tried only when chmod did not already make the file
                        // executable; if both fail, preparation ends with false.
                        if (!ffmpegFile.canExecute() && !ffmpegFile.setExecutable(true)) {
                            Log.e("FFmpeg", "unable to make executable")
                            return@prepare false
                        }
                    } catch (e: SecurityException) {
                        Log.e("FFmpeg", "security exception", e)
                        return@prepare false
                    }
                }
                Log.d("FFmpeg", "ffmpeg is ready!")
                true
            }

            if (ffmpegReady) {

                // The bitmap's width and height later fix the -vf scale, so a 1080x1920 bitmap
                // gives scale=1080:1920 and the video keeps the bitmap's pixel size.
                val flag = bitmap

                // The with block writes the bitmap (this) as a JPEG and yields its path. The path
                // is returned even if compressing or tagging threw, since those errors are only
                // printed.
                val jpegPath = with(flag) {
                    // The file name comes from DataFolderCleaner.createTimestampedName and sits
                    // directly in filesDir.
                    val filepath = File(App.getAppContext().filesDir, "${DataFolderCleaner.createTimestampedName()}.jpg")
                    val dirs = filepath.parentFile

                    dirs?.mkdirs()

                    val jpegPath = filepath.path

                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(filepath)
                        // JPEG quality 90 on the 0–100 scale.
                        this.compress(Bitmap.CompressFormat.JPEG, 90, fos)

                        //set orientation metadata
                        try {
                            val modifiedExif = ExifInterface(jpegPath)
                            // Orientation 1 is the EXIF value for an upright image, so readers
                            // apply no rotation to the frame.
                            modifiedExif.setAttribute("Orientation", 1.toString())
                            modifiedExif.saveAttributes()
                        } catch (ex: InvocationTargetException) {
                            ex.targetException.printStackTrace()
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Closing in finally releases the stream whether or not compression
                        // succeeded.
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    return@with jpegPath
                }

                // Turns the still image into a short H.264 video of the bitmap's size
                val arguments = arrayOf(
                    "-loop", "1",
                    "-r", "30.0",
                    "-i", jpegPath,
                    "-c:v", "libx264",
                    "-preset", "ultrafast",
                    "-t", "8", // Video duration
                    "-pix_fmt", "yuv420p",
                    "-crf", "17",
                    "-shortest",
                    "-vf", "scale=" + flag.width + ":" + flag.height,
                    outVideo
                )

                val listener = VideoComposeListener(rootCallback, jpegPath)
                // FFmpeg runs the installed binary (filesDir/ffmpeg) with the arguments, which loop
                // the JPEG at 30 fps for 8 seconds. The listener also gets jpegPath.
                ffmpeg.execute(arguments, listener)

            } else {
                // When preparation fails, the JPEG and ffmpeg steps are skipped entirely and a
                // single error goes through the forwarder.
                rootCallback.onError(Exception("FFmpeg not supported"))
            }

        } else {
            // Errors of any other type pass straight to the request's callback with no second
            // attempt.
            task.callback.onError(exc)
        }

    }

}
