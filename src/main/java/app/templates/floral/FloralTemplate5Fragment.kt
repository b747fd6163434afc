/*
 * Provides a floral template with two image slots and one layer to BaseTemplateFragment. It
 * inflates its layout and returns vParent, vLayer2 keyed 2, and two TemplateItems. The views come
 * from findCachedView, which keeps them in viewCache. onDestroyView and onReady reset that cache,
 * and every non-null cast demands that the fragment's view exists.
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

class FloralTemplate5Fragment : BaseTemplateFragment() {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

//<editor-fold desc="Base">

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            2 to findCachedView(ViewIds.vLayer2) as ConstraintLayout,
        )
    override fun getContentView(): ViewGroup = findCachedView(ViewIds.vParent) as ConstraintLayout

    override fun loadItems(): List<TemplateItem> {
        // Two items, in order: ivPlaceholder1 with Area(0.0000, 0.0000, 0.8933, 0.5135), then
        // ivPlaceholder2 with Area(0.0000, 0.5255, 0.8933, 0.4745); each must be a
        // TemplateImageView.
        return listOf(
            TemplateItem(area = Area(0.0000, 0.0000, 0.8933, 0.5135), view = findCachedView(ViewIds.ivPlaceholder1) as TemplateImageView),
            TemplateItem(area = Area(0.0000, 0.5255, 0.8933, 0.4745), view = findCachedView(ViewIds.ivPlaceholder2) as TemplateImageView),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_floral_5, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after teardown means a recreated view never receives views from the destroyed
        // hierarchy.
        viewCache?.clear()
    }

    override fun onReady() {
        viewCache?.clear()
    }

    // Looks views up by id in the root view and remembers them until the cache is cleared
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }
        // A stored null reads the same as no entry, so such ids are searched again on each call.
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
