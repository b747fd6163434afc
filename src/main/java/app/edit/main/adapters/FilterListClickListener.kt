/*
 * Forwards a click on an effect cell to FilterListAdapter's onItemClick with the item bound to it.
 */
package app.edit.main.adapters

import android.view.View
import app.editor.filters.EffectFilterItem

class FilterListClickListener(
    val adapter: FilterListAdapter,
    val item: EffectFilterItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick(item)
    }
}
