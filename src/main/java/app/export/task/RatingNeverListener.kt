/*
 * Closes the dialog and then sets rateNotShowKey to true in the Snapfolio preferences. apply
 * writes the change asynchronously, so the click returns at once.
 */
package app.export.task

import android.content.DialogInterface
import org.jalrovan.presentation.ui.appmain.App

/**
 * The rating prompt's "never": stores the flag that keeps the prompt from showing again.
 */
object RatingNeverListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        App.getAppContext().getSharedPreferences("Snapfolio", 0).edit().putBoolean("rateNotShowKey", true).apply()
    }
}
