/*
 * Builds a one-image floral template page on top of BaseTemplateFragment. It inflates its own
 * layout, then gives the base class the parent container, one layer keyed 1 (vLayer2) and one
 * placeholder item. Every view is fetched through findCachedView, whose map is emptied in
 * onDestroyView and onReady. Each getter casts with a non-null `as`, so it may only be called
 * while the fragment's view exists.
 */
package app.templates.floral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class FloralTemplate10Fragment : BaseTemplateFragment() {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

//<editor-fold desc="Base">

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to findCachedView(ViewIds.vLayer2) as ConstraintLayout,
        )
    override fun getContentView(): ViewGroup = findCachedView(ViewIds.vParent) as ConstraintLayout

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(area = Area(0.0000, 0.0000, 0.8933, 0.6537), view = findCachedView(ViewIds.ivPlaceholder1) as TemplateImageView),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToRoot returns the inflated tree for the fragment to attach,
        // instead of adding it to container here.
        return inflater.inflate(R.layout.fragment_templates_floral_10, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onReady() {
        viewCache?.clear()
    }

    // Looks views up by id in the root view and remembers them until the cache is cleared
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }
        var cachedView = cache[id]
        if (cachedView == null) {
            // With no view there is nothing to search, so null is returned and no entry is made;
            // the getters' casts then throw.
            val root = view ?: return null
            cachedView = root.findViewById(id)
            cache[id] = cachedView
        }
        return cachedView
    }

//</editor-fold>
}
