/*
 * Routes a tap on the leading back row to the adapter's onBackClick callback.
 */
package app.edit.main.adapters

import android.view.View

class LutBackClickListener(
    private val adapter: LutAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onBackClick()
    }
}
