/*
 * Generic static helpers that show or hide a view, dim it to 30% alpha when disabled, and copy the
 * adjustments' strength of four Tweak subtypes into a SeekBar.
 */
package app.ui.adjust.binding

import android.view.View
import android.widget.SeekBar
import app.edit.main.AdjustmentTweak
import app.edit.main.CropTweak
import app.edit.main.FilterTweak
import app.edit.main.ToneTweak
import app.edit.main.Tweak

object ViewBindings {

    /**
     * Visibility binding
     */
    @JvmStatic
    fun setVisible(view: View, enabled: Boolean) {
        when {
            enabled -> view.visibility = View.VISIBLE
            // GONE is used instead of INVISIBLE, so a hidden view also gives up its layout space.
            !enabled -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setFaded(view: View, enabled: Boolean) {
        when {
            enabled -> view.alpha = 1.0f
            !enabled -> view.alpha = .3f
        }
    }

    @JvmStatic
    fun setProgress(view: SeekBar, uiAdjust: Tweak) {
        when {
            // Smart casts give each branch its own adjustments type. A Tweak of any other type
            // leaves the progress unchanged, and if the types overlap the first matching branch
            // wins.
            uiAdjust is FilterTweak -> view.progress = uiAdjust.adjustments.strength
            uiAdjust is CropTweak -> view.progress = uiAdjust.adjustments.strength
            uiAdjust is ToneTweak -> view.progress = uiAdjust.adjustments.strength
            uiAdjust is AdjustmentTweak -> view.progress = uiAdjust.adjustments.strength
        }
    }

}
