/*
 * Static helpers that set a view's tint, visibility, tab styling or text from a Tweak and flags
 * passed in by the caller. Each visibility method shows the view only when `enabled` is true and
 * its own test holds. That test is either isFrame() or the concrete class of an AdjustmentTweak's
 * adjustments. In every other case the method sets GONE, so each call overwrites whatever
 * visibility was set before. The methods keep no state, so they can run in any order and again on
 * each rebind.
 */
package app.ui.adjust.binding

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.edit.main.AdjustmentTweak
import app.edit.main.Tweak
import app.effect.model.BorderlineFrame
import app.effect.model.ClassicFrame
import app.effect.model.DebugFrame
import app.effect.model.EightMmFrame
import app.effect.model.SoftyFrame
import app.effect.model.Super8Frame
import org.jalrovan.R
import app.utils.dpToPx
import app.utils.getColorRes
import app.utils.getDrawableRes

object AdjustBindings {

    @JvmStatic
    fun setHighlighted(view: View, highlighted: Boolean) {
        // Highlighted views become white and others grey_default. The safe casts let one method
        // serve ImageView, whose drawable is tinted with SRC_IN so only its shape keeps the
        // colour, and TextView. A view that is neither is left unchanged.
        when {
            highlighted -> {
                (view as? ImageView)?.setColorFilter(
                    getColorRes(
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                (view as? TextView)?.setTextColor(getColorRes(R.color.white))
            }
            !highlighted -> {
                (view as? ImageView)?.setColorFilter(
                    getColorRes(
                        R.color.grey_default
                    ), PorterDuff.Mode.SRC_IN
                )
                (view as? TextView)?.setTextColor(getColorRes(R.color.grey_default))
            }
        }
    }

    @JvmStatic
    fun setVisibleIfGradient(view: View, adjust: Tweak, enabled: Boolean) {
        when {
            // The safe cast gives null for a Tweak that is not an AdjustmentTweak, and `null is
            // DebugFrame` is false, so such tweaks hide the view instead of throwing.
            enabled && (adjust as? AdjustmentTweak)?.adjustments is DebugFrame -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfEnabled(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
        forced: Boolean,
    ) {
        when {
            // `forced` shows the view for any Tweak, but only while `enabled` is true;
            // enabled=false always hides it.
            enabled && (adjust.isFrame() || forced) -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfSpecialType(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
    ) {
        when {
            enabled && (adjust as? AdjustmentTweak)?.adjustments is Super8Frame -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfAllConditions(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
        forced: Boolean,
        forced2: Boolean,
    ) {
        when {
            // Both `enabled` and `forced` must hold, and `forced2` only substitutes for isFrame().
            // Example: enabled=true, forced=true, isFrame()=false and forced2=false gives GONE.
            enabled && (adjust.isFrame() || forced2) && forced -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfOpacityConfig(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
    ) {
        when {
            enabled && (adjust as? AdjustmentTweak)?.adjustments is SoftyFrame -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfDisplayEnabled(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
        forced: Boolean,
    ) {
        when {
            // The view needs a ClassicFrame and `forced` together. Because `&&` short-circuits
            // left to right, a false `enabled` skips the type test.
            enabled && (adjust as? AdjustmentTweak)?.adjustments is ClassicFrame && forced -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfLevelEnabled(
        view: View,
        adjust: Tweak,
        enabled: Boolean,
        forced: Boolean,
    ) {
        when {
            enabled && (adjust as? AdjustmentTweak)?.adjustments is EightMmFrame && forced -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setVisibleIfEnabledConfig(
        view: View,
        adjust: Tweak,
        enabled: Boolean
    ) {
        when {
            enabled && (adjust as? AdjustmentTweak)?.adjustments is BorderlineFrame -> view.visibility =
                View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setTabState(view: TextView, enabled: Boolean) {
        when {
            // Only the two frame-tab ids get a background: crop gets the right active drawable and
            // frame gets the left one. Any other id keeps its background in both states.
            view.id == R.id.tvFrameTabCrop && enabled -> {
                view.background = getDrawableRes(R.drawable.background_tab_right_active)
            }
            view.id == R.id.tvFrameTabFrame && enabled -> {
                view.background = getDrawableRes(R.drawable.background_tab_left_active)
            }
            !enabled && (view.id == R.id.tvFrameTabCrop || view.id == R.id.tvFrameTabFrame) -> {
                view.background = null
            }
        }
        // Padding is set after the background because assigning a background drawable can replace
        // the view's padding with the drawable's own. The result is 12dp left and right and 0 top
        // and bottom.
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
    fun setLevelText(view: TextView, adjust: Tweak) {
        // When asCurve() returns null the text is left unchanged. Example: thickness 1 gives 0.21
        // - 0.06 = 0.15, shown as "0.15". format uses the default locale, so the decimal separator
        // may be a comma.
        adjust.asCurve()?.let { ui ->
            val computedPosition = ui.thickness * 0.21f - 0.06f
            view.text = ("%.2f").format(computedPosition)
        }
    }

}
