/*
 * Click listener bound to one TemplateItem; a click passes it to ThumbnailsAdapter.onClick.
 */
package app.template.picker

import android.view.View

class ThumbnailClickListener(
    private val adapter: ThumbnailsAdapter,
    private val item: TemplateItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClick(item)
    }
}
