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

    /**
     * Returns the stored instance, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}
