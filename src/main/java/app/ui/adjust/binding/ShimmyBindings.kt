/*
 * Static helpers for the shimmy controls: they show a scaled white-balance amount as text, toggle
 * visibility from isShimmy() plus caller flags, and style the crop and shimmy tabs. They follow
 * the frame helpers in AdjustBindings with shimmy ids and checks instead. None of them keeps
 * state.
 */
package app.ui.adjust.binding

import android.view.View
import android.widget.TextView
import app.edit.main.Tweak
import org.jalrovan.R
import app.utils.dpToPx
import app.utils.getColorRes
import app.utils.getDrawableRes

object ShimmyBindings {

    @JvmStatic
    fun setBrightnessText(view: TextView, adjust: Tweak) {
        adjust.asWhiteBalance()?.let {
            // Amount 0 shows "0.01" and amount 1 shows "0.15". When asWhiteBalance() returns null
            // the text stays unchanged.
            view.text = ("%.2f").format(it.amount * 0.14f + 0.01f)
        }
    }


    @JvmStatic
    fun setVisibleIfEnabledOrForced(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
        forced: Boolean,
    ) {
        when {
            enabled && (adjust.isShimmy() || forced) -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfAllShimmyConditions(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
        forced: Boolean,
        forced2: Boolean,
    ) {
        when {
            // `forced` is always required, while `forced2` only substitutes for isShimmy().
            enabled && (adjust.isShimmy() || forced2) && forced -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setShimmyTabState(view: TextView, enabled: Boolean) {
        when {
            // Ids other than the two shimmy tabs keep their background in both states. Padding is
            // reapplied afterwards because a new background drawable can reset it.
            view.id == R.id.tvShimmyTabCrop && enabled -> {
                view.background = getDrawableRes(R.drawable.background_tab_right_active)
            }
            view.id == R.id.tvShimmyTabShimmy && enabled -> {
                view.background = getDrawableRes(R.drawable.background_tab_left_active)
            }
            !enabled && (view.id == R.id.tvShimmyTabCrop || view.id == R.id.tvShimmyTabShimmy) -> {
                view.background = null
            }
        }
        view.setPadding(
            dpToPx(12f, view.context),
            0,
            dpToPx(12f, view.context),
            0
        )

        when {
            enabled -> view.setTextColor(getColorRes(R.color.black))
            !enabled -> view.setTextColor(getColorRes(R.color.white))
        }
    }

}
