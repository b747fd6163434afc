/*
 * Static helpers that map a Tweak's transform duration and threshold, read through asTransform(),
 * onto SeekBar progress and two-decimal text. They also toggle visibility for stop-motion and
 * PRISM tweaks. Each value method does nothing when asTransform() returns null, so the view keeps
 * its previous progress or text.
 */
package app.ui.adjust.binding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.edit.main.AdjustmentTweak
import app.edit.main.Tweak
import app.effect.model.EffectKind

object FilterBindings {

    @JvmStatic
    fun setIntensityProgress(view: SeekBar, uiFilterSettings: Tweak) {
        uiFilterSettings.asTransform()?.let { filter ->
            view.progress = ((filter.duration - 1f) * 1000f / 9f).toInt()
        }
    }

    @JvmStatic
    fun setVisibleWhenEnabled(view: View, uiFilterSettings: Tweak, enabled: Boolean) {
        view.visibility = if (enabled && uiFilterSettings.isStopMotion()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setIntensityText(view: TextView, uiFilterSettings: Tweak) {
        uiFilterSettings.asTransform()?.let { filterSettings ->
            view.text = ("%.2f").format(filterSettings.duration)
        }
    }

    @JvmStatic
    fun setContrastProgress(view: SeekBar, uiFilterSettings: Tweak) {
        uiFilterSettings.asTransform()?.let { filterSettings ->
            view.progress = ((filterSettings.threshold - 0.1f) * 1000f / 0.1f).toInt()
        }
    }

    @JvmStatic
    fun setVisibleIfPrism(view: View, uiFilterSettings: Tweak, enabled: Boolean) {
        // The `?.` chain yields null for a non-AdjustmentTweak, which never equals PRISM, so such
        // tweaks hide the view.
        val prismPreview =
            enabled && (uiFilterSettings as? AdjustmentTweak)?.adjustments?.type == EffectKind.PRISM

        if (prismPreview) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setContrastText(view: TextView, uiFilterSettings: Tweak) {
        uiFilterSettings.asTransform()?.let { filterSettings ->
            view.text = ("%.2f").format(filterSettings.threshold)
        }
    }

}
