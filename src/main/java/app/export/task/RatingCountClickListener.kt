/*
 * Dialog button handler that dismisses the dialog and adds one to the stored rating counter. It
 * then runs a subscription check with a RatingDialogPrompt as the callback, and that prompt reads
 * the counter.
 */
package app.export.task

import android.content.DialogInterface
import app.billing.SubscriptionManager
import org.jalrovan.presentation.ui.appmain.App

class RatingCountClickListener(private val fragment: GalleryFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val prefer = App.getAppContext().getSharedPreferences("Snapfolio", 0)
        if (prefer != null) {
            // A missing key reads as 0, so the first click stores 1.
            val count = prefer.getInt("ratingCountKey", 0) + 1
            val prefs = prefer.edit()
            prefs.putInt("ratingCountKey", count)
            prefs.commit()
        }
        SubscriptionManager.checkSubscribed(RatingDialogPrompt(fragment))
    }
}
