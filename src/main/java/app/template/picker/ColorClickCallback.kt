package app.template.picker

import androidx.viewpager2.widget.ViewPager2
import app.utils.getColorRes
import org.jalrovan.R

/**
 * Applies the clicked template color as the background of the current page.
 */
class ColorClickCallback(private val fragment: TemplatesFragment) : (TemplateColor) -> Unit {
    override fun invoke(color: TemplateColor) {
        val newColor = fragment.getColorRes(color.resId)
        // Requires the pager view to be cached with the id R.id.viewpager.
        val viewPager = fragment.getCachedView(R.id.viewpager) as ViewPager2
        val index = viewPager.currentItem
        // Requires pagerAdapter.items to have an entry at the pager's current index.
        val item = fragment.pagerAdapter.items[index]
        // Stores the color on the page and then draws it at the page's ratio.
        item.backgroundColor = newColor
        item.applyBackground(newColor, item.ratio)
    }
}
