/*
 * Forwards a tap on a filter row to the adapter's onClick callback with the BasicFilterItem
 * captured at bind time.
 */
package app.edit.main.adapters

import android.view.View
import app.editor.filters.BasicFilterItem

class LutItemClickListener(
    private val adapter: LutAdapter,
    private val item: BasicFilterItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onClick(item)
    }
}
