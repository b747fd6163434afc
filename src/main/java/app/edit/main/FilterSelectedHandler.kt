/*
 * Selection callback that hands any chosen adjustable filter to the view model's applyFilter, with
 * no checks.
 */
package app.edit.main

import app.editor.filters.AdjustableFilterItem

class FilterSelectedHandler(val fragment: SubscriptionFragment) : Function1<AdjustableFilterItem, Unit> {

    @Override
    override fun invoke(filter: AdjustableFilterItem) {
        fragment.viewModel.applyFilter(filter)
    }
}
