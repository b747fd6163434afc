package app.edit.main

import app.editor.filters.EffectFilterItem

class TweakSelectedHandler(val fragment: SubscriptionFragment) : Function1<EffectFilterItem, Unit> {

    @Override
    override fun invoke(filter: EffectFilterItem) {
        // Two effect kinds raise a flag instead of being applied
        when (filter.type.ordinal) {
            // These ordinals follow the enum's declaration order. Reordering the enum changes
            // which kinds reach these branches.
            4 -> fragment.viewModel.isSaving.value = true
            5 -> fragment.viewModel.isLoadingFrames.value = true
            else -> fragment.viewModel.applyFilter(filter)
        }
    }
}
