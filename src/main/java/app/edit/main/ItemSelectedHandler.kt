/*
 * Selection callback that passes every chosen basic filter unchanged to the view model's
 * applyFilter.
 */
package app.edit.main

import app.editor.filters.BasicFilterItem

class ItemSelectedHandler(val fragment: SubscriptionFragment) : Function1<BasicFilterItem, Unit> {

    @Override
    override fun invoke(filter: BasicFilterItem) {
        fragment.viewModel.applyFilter(filter)
    }
}
