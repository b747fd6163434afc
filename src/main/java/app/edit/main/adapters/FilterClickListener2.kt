/*
 * Forwards a row tap to the adapter's onClick callback with the EffectFilterItem2 captured when
 * the row was bound.
 */
package app.edit.main.adapters

import android.view.View
import app.editor.filters.EffectFilterItem2

class FilterClickListener2(
    private val adapter: FilterAdapter2,
    private val item: EffectFilterItem2
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onClick(item)
    }
}
