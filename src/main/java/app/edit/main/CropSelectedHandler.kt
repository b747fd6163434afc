package app.edit.main

import app.effect.model.EffectType
import app.editor.filters.ValueFilterItem

class CropSelectedHandler(val fragment: SubscriptionFragment) : Function1<ValueFilterItem, Unit> {

    @Override
    override fun invoke(filter: ValueFilterItem) {
        fragment.viewModel.applyFilter(filter)

        // onCropApplied runs only for CROP, and only after applyFilter has returned.
        val isCrop = filter.type == EffectType.CROP
        if (isCrop) {
            fragment.onCropApplied()
        }
    }
}
