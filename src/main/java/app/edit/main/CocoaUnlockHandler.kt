/*
 * Decides whether picking a LUT filter applies it or first shows an intro screen. Only the COCOA
 * preset can be held back, and a stored unlock flag in shared preferences lets it through.
 */
package app.edit.main

import android.content.Context
import app.editor.filters.LutFilterItem
import app.effect.model.LutPreset
import app.ui.introduction.IntroLutFragment
import app.utils.getAppCompatActivity
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.ui.edit.EditActivity

class CocoaUnlockHandler(val fragment: SubscriptionFragment) : Function1<LutFilterItem, Unit> {

    @Override
    override fun invoke(filter: LutFilterItem) {
        // Only COCOA is gated, and only when isEditVisible.value is not true. Every other case
        // applies directly.
        if (filter.type == LutPreset.COCOA && fragment.viewModel.isEditVisible.value != true) {
            val preferences = App.getAppContext().getSharedPreferences("Lumen", Context.MODE_PRIVATE)
            // The flag defaults to false, so a missing key counts as still locked and leads to the
            // intro screen.
            if (preferences != null && preferences.getBoolean("cocoaUnlockedKey", false)) {
                fragment.viewModel.applyFilter(filter)
            } else {
                // If the hosting activity is not an EditActivity, the safe cast yields null and
                // nothing happens: the filter is neither applied nor is the intro shown.
                val activity = fragment.getAppCompatActivity() as? EditActivity
                activity?.addFragment(IntroLutFragment(), R.id.vgFragmentPlaceholder, false, true, true, false)
            }
        } else {
            fragment.viewModel.applyFilter(filter)
        }
    }
}
