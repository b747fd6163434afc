/*
 * Starts MainActivity the way its host does, from the launcher or with a SEND of the image named
 * by the start.image property. It then runs the main looper for about a second and draws the
 * window, plus any showing dialog, into a PNG under target.
 */
package org.jalrovan

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import org.jalrovan.presentation.ui.appmain.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app the way its host does: MainActivity from the launcher (or with a SEND of the image
 * given as -Dstart.image=PATH), lets it settle, and saves what the screen shows to
 * target/screenshot.png. Run it with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as Application
        // Both storage permissions are granted up front, so the run does not depend on a
        // permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // An unset or blank property gives the launcher start.
        val image = System.getProperty("start.image")?.takeIf { it.isNotBlank() }
        val intent = if (image == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(image)))
        // Names MainActivity as the explicit component, so the intent resolves without a matching
        // filter.
        intent.setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Twenty rounds of idling with a 50 ms pause, about one second in all, give background
        // work time to post back to the main thread.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val screen = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must have been
        // laid out by this point.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A dialog draws in its own window over the screen, centred and with the screen dimmed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog: View ->
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            canvas.save()
            // For example, on a 480-pixel-wide screen a 320-pixel dialog is shifted (480 - 320) /
            // 2 = 80 pixels right.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            // Undoes the translation.
            canvas.restore()
        }
        // The path is relative to the working directory, and the absolute form is what gets
        // printed.
        val output = File("target/screenshot.png").absoluteFile
        // PNG is lossless, so the quality of 100 is ignored.
        output.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $output")
    }
}
