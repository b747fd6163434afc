package app.edit.main

import app.editor.filters.TypedFilterItem

class TweakChangedHandler(val fragment: SubscriptionFragment) : Function1<TypedFilterItem, Unit> {

    @Override
    override fun invoke(filter: TypedFilterItem) {
        // Only an explicit true counts here. Null or false falls back to filter.isVisible, and
        // otherwise the locked tweak is shown.
        val hasActiveEdits = fragment.viewModel.isEditVisible.value == true
        if (hasActiveEdits || filter.isVisible) {
            fragment.viewModel.applyFilter(filter)
        } else {
            fragment.showLockedTweak()
        }
    }
}
