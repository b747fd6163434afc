/*
 * Static helpers, callable from Java, set a view's visibility, text, progress or icon from the
 * current Tweak. The HSL helpers read the hslItems entry at index amount from the geometry view of
 * the tweak. If amount is past the list end, they use the HSL default intensity. If that view is
 * null, they do nothing. Visibility is only VISIBLE or GONE, so hidden views take no layout space.
 */
package app.ui.adjust.binding

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.edit.main.CropTweak
import app.edit.main.Tweak
import app.edit.main.ToneTweak
import app.effect.model.EffectType
import app.gallery.edit.defaults.TweakDefaults
import app.utils.getDrawableRes
import org.jalrovan.R

object UiFilterBinder {

    @JvmStatic
    fun hideWhenActive(view: View, uiFilterSettings: Tweak) {
        view.visibility = if (!uiFilterSettings.isCrop()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showWhenActive(view: View, uiFilterSettings: Tweak) {
        view.visibility = if (uiFilterSettings.isCrop()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setLuminanceText(view: TextView, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        // Falls back when amount is at or past the list size, e.g. amount 7 with seven items uses
        // the HSL default intensity.
        val lum = if (s.amount < s.hslItems.size) s.hslItems[s.amount].luminanceIntensity
            else TweakDefaults.intensityFor(EffectType.HSL)
        // Maps an intensity centred on 50 to a signed value: 100 gives 6.0, 0 gives -6.0, 50 gives
        // 0.0; the format uses the default locale, so the decimal separator can vary.
        view.text = String.format("%.1f", (lum - 50) * 0.12)
    }

    @JvmStatic
    fun setLuminanceProgress(view: SeekBar, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        // Writes the raw intensity, while the text helpers show the 50-centred scaled value, so
        // bar and label come from the same number.
        view.progress = if (s.amount < s.hslItems.size) s.hslItems[s.amount].luminanceIntensity
            else TweakDefaults.intensityFor(EffectType.HSL)
    }

    @JvmStatic
    fun setSaturationText(view: TextView, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        val sat = if (s.amount < s.hslItems.size) s.hslItems[s.amount].saturationIntensity
            else TweakDefaults.intensityFor(EffectType.HSL)
        view.text = String.format("%.1f", (sat - 50) * 0.12)
    }

    @JvmStatic
    fun setSaturationProgress(view: SeekBar, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        view.progress = if (s.amount < s.hslItems.size) s.hslItems[s.amount].saturationIntensity
            else TweakDefaults.intensityFor(EffectType.HSL)
    }

    @JvmStatic
    fun setHueText(view: TextView, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        val hue = if (s.amount < s.hslItems.size) s.hslItems[s.amount].hueIntensity
            else TweakDefaults.intensityFor(EffectType.HSL)
        view.text = String.format("%.1f", (hue - 50) * 0.12)
    }

    @JvmStatic
    fun setHueProgress(view: SeekBar, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        view.progress = if (s.amount < s.hslItems.size) s.hslItems[s.amount].hueIntensity
            else TweakDefaults.intensityFor(EffectType.HSL)
    }

    @JvmStatic
    fun showIfEnabled(view: View, uiFilterSettings: Tweak, mode: Boolean) {
        // mode gates the HSL controls; with mode false the view hides whatever the tweak is.
        view.visibility = if (mode && uiFilterSettings.isHsl()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun updateSelectorIcon(view: ImageView, uiFilterSettings: Tweak) {
        val s = uiFilterSettings.asGeometry() ?: return
        when (view.id) {
            // Each of the seven selector ids matches one amount from 0 to 6; any other view id
            // leaves the image untouched.
            R.id.ivHSLSelector1 -> s.amount == 0
            R.id.ivHSLSelector2 -> s.amount == 1
            R.id.ivHSLSelector3 -> s.amount == 2
            R.id.ivHSLSelector4 -> s.amount == 3
            R.id.ivHSLSelector5 -> s.amount == 4
            R.id.ivHSLSelector6 -> s.amount == 5
            R.id.ivHSLSelector7 -> s.amount == 6
            else -> return
        }.let { selected ->
            if (selected) {
                view.setImageDrawable(getDrawableRes(R.drawable.hsl_color_selected))
            } else {
                // Clearing the drawable leaves unselected selectors blank, so only the one
                // matching amount shows the marker.
                view.setImageDrawable(null)
            }
        }
    }

    @JvmStatic
    fun showIfUnfiltered(
        view: View,
        uiFilterSettings: Tweak,
        mode: Boolean,
        isVFXMode: Boolean,
        isVignetteMode: Boolean
    ) {
        // Shown only when mode is on, both other modes are off, and the tweak is none of tone,
        // HSL, frame, shimmy, stop motion or vignette.
        view.visibility = if (
            mode &&
            uiFilterSettings !is ToneTweak &&
            !uiFilterSettings.isHsl() &&
            !uiFilterSettings.isFrame() &&
            !uiFilterSettings.isShimmy() &&
            !uiFilterSettings.isStopMotion() &&
            uiFilterSettings.asVignette() == null &&
            !isVFXMode &&
            !isVignetteMode
        ) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showForStraighten(view: View, uiFilterSettings: Tweak) {
        // A non-crop tweak casts to null, and null never equals STRAIGHTEN, so the view hides.
        val show = (uiFilterSettings as? CropTweak)?.adjustments?.effectType ==
                EffectType.STRAIGHTEN
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
