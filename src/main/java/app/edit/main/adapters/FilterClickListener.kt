/*
 * Passes a click on a dust-filter cell to the adapter's onItemClick with the bound item.
 */
package app.edit.main.adapters

import android.view.View
import app.editor.filters.TypedFilterItem

class FilterClickListener(
    val adapter: FilterAdapter,
    val item: TypedFilterItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick(item)
    }
}
