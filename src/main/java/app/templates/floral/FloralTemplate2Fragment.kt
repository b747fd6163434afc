/*
 * Gives BaseTemplateFragment a floral template with a single image. It inflates its layout, then
 * reports vParent as the container, vLayer2 as the layer keyed 1, and ivPlaceholder1 with its Area
 * as the one item. Views come from findCachedView, which memoizes them in viewCache until
 * onDestroyView or onReady clears the map. The non-null casts fail without a view.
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

class FloralTemplate2Fragment : BaseTemplateFragment() {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

//<editor-fold desc="Base">

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to findCachedView(ViewIds.vLayer2) as ConstraintLayout,
        )
    /**
     * Requires vParent to be a ConstraintLayout; it is returned typed only as ViewGroup.
     */
    override fun getContentView(): ViewGroup = findCachedView(ViewIds.vParent) as ConstraintLayout

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(area = Area(0.0000, 0.0690, 0.8520, 0.8216), view = findCachedView(ViewIds.ivPlaceholder1) as TemplateImageView),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_floral_2, container, false)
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
            val root = view ?: return null
            cachedView = root.findViewById(id)
            // The result is stored even when null, yet a null entry does not stop later calls from
            // searching again.
            cache[id] = cachedView
        }
        return cachedView
    }

//</editor-fold>
}
