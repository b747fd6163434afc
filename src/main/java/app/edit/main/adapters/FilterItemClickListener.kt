/*
 * Sends a click on a filter cell of DoneFilterAdapter to its onItemClick callback with the bound
 * item.
 */
package app.edit.main.adapters

import android.view.View
import app.editor.filters.AdjustableFilterItem

class FilterItemClickListener(
    val adapter: DoneFilterAdapter,
    val item: AdjustableFilterItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick(item)
    }
}
