/*
 * Provides a floral template with a single image slot to BaseTemplateFragment. onCreateView
 * inflates the layout, and the overrides then give back the parent container, one layer keyed 1
 * (vLayer2) and one TemplateItem. All lookups go through findCachedView and its viewCache map.
 * That map is cleared on view destruction and in onReady, and the getters' non-null casts require
 * a live view.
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

class FloralTemplate11Fragment : BaseTemplateFragment() {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

//<editor-fold desc="Base">

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to findCachedView(ViewIds.vLayer2) as ConstraintLayout,
        )
    override fun getContentView(): ViewGroup = findCachedView(ViewIds.vParent) as ConstraintLayout

    override fun loadItems(): List<TemplateItem> {
        // The one item pairs four fractional Area values (0.1373, 0.1387, 0.7253, 0.7226) with
        // ivPlaceholder1, which must be a TemplateImageView or the cast fails.
        return listOf(
            TemplateItem(area = Area(0.1373, 0.1387, 0.7253, 0.7226), view = findCachedView(ViewIds.ivPlaceholder1) as TemplateImageView),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_floral_11, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after teardown means a recreated view is never handed views that belong to the
        // destroyed hierarchy.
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
            val root = view ?: return null
            cachedView = root.findViewById(id)
            cache[id] = cachedView
        }
        return cachedView
    }

//</editor-fold>
}
