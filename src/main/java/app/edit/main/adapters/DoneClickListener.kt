/*
 * Forwards a click on the leading DONE cell to the adapter's onBackClick callback.
 */
package app.edit.main.adapters

import android.view.View

class DoneClickListener(
    val adapter: DoneFilterAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onBackClick()
    }
}
