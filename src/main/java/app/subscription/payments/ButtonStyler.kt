/*
 * Styles a pair of subscription toggle buttons by setting each TextView's background drawable and
 * text colour from a selected flag, reading resources through the app's helper functions.
 */
package app.subscription.payments

import android.widget.TextView
import app.utils.getColorRes
import app.utils.getDrawableRes
import org.jalrovan.R

object ButtonStyler {
    @JvmStatic
    fun styleLeftButton(view: TextView, selected: Boolean) {
        // When selected is true the left button gets the red text colour, while styleRightButton
        // gives white for the same flag, so one flag styles the two buttons as opposites.
        if (selected) {
            view.background = getDrawableRes(R.drawable.btn_subs_left_inactive)
            view.setTextColor(getColorRes(R.color.colorAccentRed3))
        } else {
            view.background = getDrawableRes(R.drawable.btn_subs_left_active)
            view.setTextColor(getColorRes(R.color.white))
        }
    }

    @JvmStatic
    fun styleRightButton(view: TextView, selected: Boolean) {
        if (selected) {
            view.background = getDrawableRes(R.drawable.btn_subs_right_activat)
            view.setTextColor(getColorRes(R.color.white))
        } else {
            view.background = getDrawableRes(R.drawable.btn_subs_right_inactive)
            view.setTextColor(getColorRes(R.color.colorAccentRed3))
        }
    }
}
