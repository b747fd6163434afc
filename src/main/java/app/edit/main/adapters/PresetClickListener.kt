/*
 * Handles a tap on a preset tile: tapping any giveaway preset first stores the shared
 * "giveawayPresets" flag, and then every tap, giveaway or not, is passed to the adapter's
 * onItemClick callback.
 */
package app.edit.main.adapters

import android.content.Context
import android.view.View
import app.editor.filters.LutFilterItem
import org.jalrovan.presentation.ui.appmain.App

class PresetClickListener(
    private val adapter: PresetAdapter,
    private val preset: LutFilterItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        // One flag covers all giveaway presets, so tapping any one of them clears the "new" badge
        // on all of them the next time they are bound.
        if (adapter.isGiveaway(preset)) {
            // remove once any clicked
            val preferences = App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
            // apply() stores the value in memory at once and writes it to disk in the background,
            // so the rebinding that follows already reads true.
            preferences?.edit()?.putBoolean("giveawayPresets", true)?.apply()
        }
        // Runs for every tap, after the preference write when the preset is a giveaway.
        adapter.onItemClick(preset)
    }
}
