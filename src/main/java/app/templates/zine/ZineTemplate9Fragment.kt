/*
 * Sets up a zine template with five image placeholders and one fixed sticker layer paired with 5,
 * keeping the base background color. Views are found through findCachedViewById, which caches them
 * by id; onStart and onReady empty that cache, and every cast requires the fragment's view to
 * already exist.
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

class ZineTemplate9Fragment : BaseTemplateFragment() {

    var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the inflated view is returned for the fragment to attach
        // rather than being added to container here.
        return inflater.inflate(R.layout.fragment_templates_zine_9, container, false)
    }

    override fun onStart() {
        super.onStart()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
            return listOf(
                5 to findCachedViewById(ViewIds.vFixedParentStickers) as ConstraintLayout
            )
        }

    override fun getContentView(): ViewGroup {
            return findCachedViewById(ViewIds.vParent) as ConstraintLayout
        }

    override fun loadItems(): List<TemplateItem> {
        // Five items, one per placeholder in order 1 to 5, so the list size matches the number of
        // placeholders this layout defines.
        return listOf(
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder1) as TemplateImageView
            ),
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder2) as TemplateImageView
            ),
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder3) as TemplateImageView
            ),
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder4) as TemplateImageView
            ),
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder5) as TemplateImageView
            )
        )
    }

    // Looks views up once and keeps them until the cache is cleared
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        // A null entry, whether the id is absent or a failed search stored null, triggers a new
        // findViewById on the current view.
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
