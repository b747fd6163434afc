/*
 * Static helpers for the subtitle controls. Panels are shown only for a subtitles Tweak while
 * enabled is true and the selected EditTool matches. The lineHeight, opacity and rotation from
 * asFilterEffect() are mapped to SeekBar progress and two-decimal text. The four tab-visibility
 * methods differ only in the EditTool they compare, so for one tab value at most one of them shows
 * its view. Value methods do nothing when asFilterEffect() returns null.
 */
package app.ui.adjust.binding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.edit.main.EditTool
import app.edit.main.Tweak
import org.jalrovan.R
import app.utils.dpToPx
import app.utils.getColorRes
import app.utils.getDrawableRes

object SubtitleBindings {

    @JvmStatic
    fun setVisibleIfSubtitlesEnabled(view: View, uiFilterSettings: Tweak, enabled: Boolean) {
        when {
            enabled && uiFilterSettings.isSubtitles() -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setSizeText(view: TextView, uiFilterSettings: Tweak) {
        uiFilterSettings.asFilterEffect()?.let { filterSettings ->
            val computedSize =
                (filterSettings.lineHeight - 1f) * 4f / 10f + 0.5f
            view.text = ("%.2f").format(computedSize)
        }
    }

    @JvmStatic
    fun setOpacityText(view: TextView, uiFilterSettings: Tweak) {
        uiFilterSettings.asFilterEffect()?.let { ui ->
            view.text = ("%.2f").format(ui.opacity)
        }
    }

    @JvmStatic
    fun setVisibleForStyleTab(view: View, uiFilterSettings: Tweak, enabled: Boolean, tab: EditTool) {
        when {
            enabled && uiFilterSettings.isSubtitles() && tab == EditTool.STYLE -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setSizeProgress(view: SeekBar, uiFilterSettings: Tweak) {
        uiFilterSettings.asFilterEffect()?.let { ui ->
            val computedProgress = ((ui.lineHeight - 1f) * 10).toInt()
            view.progress = computedProgress
        }
    }

    @JvmStatic
    fun setOpacityProgress(view: SeekBar, uiFilterSettings: Tweak) {
        uiFilterSettings.asFilterEffect()?.let { ui ->
            view.progress = (ui.opacity * 100).toInt()
        }
    }

    @JvmStatic
    fun setSubtitleTabState(view: TextView, enabled: Boolean) {
        when {
            // The text-style and font tabs get a plain white colour background, and the position
            // and blur tabs get the active drawables. Ids outside these four keep their
            // background.
            view.id == R.id.tvSubttilesTabTextStyle && enabled -> {
                view.setBackgroundColor(getColorRes(R.color.white))
            }
            view.id == R.id.tvSubttilesTabFont && enabled -> {
                view.setBackgroundColor(getColorRes(R.color.white))
            }
            view.id == R.id.tvSubttilesTabPosition && enabled -> {
                view.background = getDrawableRes(R.drawable.background_tab_right_active)
            }
            view.id == R.id.tvSubttilesTabBlur && enabled -> {
                view.background = getDrawableRes(R.drawable.background_tab_left_active)
            }
            !enabled && (view.id == R.id.tvSubttilesTabTextStyle ||
                    view.id == R.id.tvSubttilesTabFont ||
                    view.id == R.id.tvSubttilesTabPosition ||
                    view.id == R.id.tvSubttilesTabBlur) -> {
                view.background = null
            }
        }
        // Padding is reset to 12dp horizontally because the background change above can replace
        // it.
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

    @JvmStatic
    fun setVisibleForFontTab(view: View, uiFilterSettings: Tweak, enabled: Boolean, tab: EditTool) {
        when {
            enabled && uiFilterSettings.isSubtitles() && tab == EditTool.FONT -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleForPositionTab(view: View, uiFilterSettings: Tweak, enabled: Boolean, tab: EditTool) {
        when {
            enabled && uiFilterSettings.isSubtitles() && tab == EditTool.POSITION -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setAmountText(view: TextView, uiFilterSettings: Tweak) {
        uiFilterSettings.asFilterEffect()?.let { ui ->
            view.text = ("%.2f").format(ui.rotation)
        }
    }

    @JvmStatic
    fun setAmountProgress(view: SeekBar, uiFilterSettings: Tweak) {
        uiFilterSettings.asFilterEffect()?.let { ui ->
            view.progress = (ui.rotation * 100).toInt()
        }
    }

    @JvmStatic
    fun setVisibleForBlurTab(view: View, uiFilterSettings: Tweak, enabled: Boolean, tab: EditTool) {
        when {
            enabled && uiFilterSettings.isSubtitles() && tab == EditTool.BLUR -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

}
