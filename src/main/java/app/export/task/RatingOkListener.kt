/*
 * Dismisses the rating dialog and opens the store listing for the app's own package name, using
 * the context of the fragment held by the prompt.
 */
package app.export.task

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * The rating prompt's OK: opens the app's store page, in the store app when there is one.
 */
class RatingOkListener(private val prompt: RatingDialogPrompt) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val context = prompt.fragment.requireContext()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }
}
