package app.template.picker

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.template.sticker.BaseTemplateFragment

/**
 * Pager adapter whose pages are the template fragments in [items].
 */
class TemplatePagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
    val items = mutableListOf<BaseTemplateFragment>()

    /**
     * Ids come from touchTime, so two fragments with equal touchTime get the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].touchTime
    }

    override fun getItemCount(): Int = items.size

    /** The page at the position, null when there is none. */
    fun getItem(position: Int): BaseTemplateFragment? = items.getOrNull(position)

    /** Whether a page with this id (its touchTime) is still in the pager. */
    override fun containsItem(itemId: Long): Boolean = items.any { it.touchTime == itemId }

    /**
     * Returns the stored instance, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}
