/*
 * Applies the chosen effect filter through the view model first, then tells the fragment a crop
 * was applied, but only when the effect type is CROP.
 */
package app.edit.main

import app.effect.model.EffectType
import app.editor.filters.EffectFilterItem2

class CropSelectedHandler(val fragment: SubscriptionFragment) : Function1<EffectFilterItem2, Unit> {

    @Override
    override fun invoke(filter: EffectFilterItem2) {
        fragment.viewModel.applyFilter(filter)

        val isCrop = filter.type == EffectType.CROP
        if (isCrop) {
            fragment.onCropApplied()
        }
    }
}
