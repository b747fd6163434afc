package app.template.picker

import app.utils.getColorRes
import kotlinx.android.synthetic.main.fragment_templates.*

/**
 * Applies the clicked template color as the background of the current page.
 */
class ColorClickCallback(private val fragment: TemplatesFragment) : (TemplateColor) -> Unit {
    override fun invoke(color: TemplateColor) {
        val newColor = fragment.getColorRes(color.resId)
        val index = fragment.viewpager.currentItem
        // Without a page there is nothing to paint.
        val item = fragment.pagerAdapter.getItem(index) ?: return
        // Stores the color on the page and then draws it at the page's ratio.
        item.backgroundColor = newColor
        item.applyBackground(newColor, item.ratio)
    }
}
