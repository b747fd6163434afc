/*
 * Callback for a subscription check that may show a rate-the-app dialog when given true. It reads
 * ratingCountKey from the Snapfolio preferences. Unless rateNotShowKey is true, it shows the
 * dialog only when the count is exactly 3, 7 or 10. The positive button gets a RatingOkListener
 * built with this prompt, the negative button only dismisses, and the neutral button uses
 * RatingNeverListener.
 */
package app.export.task

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

class RatingDialogPrompt(val fragment: GalleryFragment) : (Boolean) -> kotlin.Unit {

    override fun invoke(isSubscribed: Boolean) {
        if (isSubscribed) {
            val count = App.getAppContext().getSharedPreferences("Snapfolio", 0)
                .getInt("ratingCountKey", 0)
            val prefer = App.getAppContext().getSharedPreferences("Snapfolio", 0)
            val isNeverShow = prefer?.getBoolean("rateNotShowKey", false)
            // A missing key reads as false, so the dialog stays possible until rateNotShowKey is
            // stored as true.
            if (isNeverShow != true) {
                // Exact matches only: e.g. a count of 5 shows nothing, and no count above 10 shows
                // the dialog again.
                if (count == 3 || count == 7 || count == 10) {
                    // The !! throws if the fragment is not attached to a context when the callback
                    // runs.
                    val mContext = fragment.context!!
                    MaterialAlertDialogBuilder(mContext, R.style.AlertDialogTheme)
                        .apply {
                            setTitle(fragment.getString(R.string.dialog_rate_title))
                            setMessage(fragment.getString(R.string.dialog_rate_desc))
                            setPositiveButton(
                                fragment.getString(R.string.dialog_rate_ok_btn),
                                RatingOkListener(this@RatingDialogPrompt)
                            )
                            setNegativeButton(
                                fragment.getString(R.string.dialog_rate_no_thanks),
                                DismissClickListener
                            )
                            setNeutralButton(
                                fragment.getString(R.string.dialog_rate_never),
                                RatingNeverListener
                            )
                            show()
                        }
                }
            }
        }
    }
}
