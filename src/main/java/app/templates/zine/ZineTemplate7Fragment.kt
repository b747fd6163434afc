/*
 * Sets up a zine template that has no background color of its own, one fixed sticker layer paired
 * with 2, and two image placeholders. Views come from findCachedViewById, which remembers each
 * lookup by id until onStart or onReady empties the cache.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class ZineTemplate7Fragment : BaseTemplateFragment() {

    var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_templates_zine_7, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Empties the cache when the fragment starts, so later lookups search the view that exists
        // at that time.
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
            // Only one layer is returned; the cast fails if vFixedParentStickers cannot be found.
            return listOf(
                2 to findCachedViewById(ViewIds.vFixedParentStickers) as ConstraintLayout
            )
        }

    override fun getContentView(): ViewGroup {
            return findCachedViewById(ViewIds.vParent) as ConstraintLayout
        }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder1) as TemplateImageView
            ),
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder2) as TemplateImageView
            )
        )
    }

    // Looks views up once and keeps them until the cache is cleared
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Example: the first call for vParent misses, searches the view and stores the result; a
        // second call returns the stored view without searching.
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun onReady() {
        viewCache?.clear()
    }
}
