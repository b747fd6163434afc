/*
 * Click listener bound to one TemplateColor; a click passes that color to ColorsAdapter.onClick.
 */
package app.template.picker

import android.view.View

class ColorClickListener(
    private val adapter: ColorsAdapter,
    private val color: TemplateColor
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClick(color)
    }
}
