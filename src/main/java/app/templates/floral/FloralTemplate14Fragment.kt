/*
 * Supplies BaseTemplateFragment with a floral template holding one image. It inflates the layout
 * and then returns the vParent container, a single layer keyed 1 (vLayer2) and one TemplateItem
 * with its Area. Every view comes through findCachedView, which keeps found views in viewCache.
 * onDestroyView and onReady reset that cache, and the getters' casts demand a live view.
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

class FloralTemplate14Fragment : BaseTemplateFragment() {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

//<editor-fold desc="Base">

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to findCachedView(ViewIds.vLayer2) as ConstraintLayout,
        )
    override fun getContentView(): ViewGroup = findCachedView(ViewIds.vParent) as ConstraintLayout

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(area = Area(0.0413, 0.1372, 0.9173, 0.6657), view = findCachedView(ViewIds.ivPlaceholder1) as TemplateImageView),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // attaches the returned view.
        return inflater.inflate(R.layout.fragment_templates_floral_14, container, false)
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
        // For example, the first getContentView call misses, finds vParent in the root and stores
        // it; a second call returns the stored view without searching.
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
