/*
 * Builds a floral template with one image and two layers on top of BaseTemplateFragment. After
 * inflating its layout, it gives the base class vParent as the content view, vLayer2 and vStickers
 * keyed 1 and 2, and one placeholder item. All of these views come from findCachedView, memoized
 * in viewCache. onDestroyView and onReady clear that cache, and the non-null casts throw whenever
 * the view is missing.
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

class FloralTemplate15Fragment : BaseTemplateFragment() {

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

//<editor-fold desc="Base">

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to findCachedView(ViewIds.vLayer2) as ConstraintLayout,
            2 to findCachedView(ViewIds.vStickers) as ConstraintLayout,
        )
    override fun getContentView(): ViewGroup = findCachedView(ViewIds.vParent) as ConstraintLayout

    override fun loadItems(): List<TemplateItem> {
        // The single item joins four fractional Area values (0.1227, 0.0330, 0.8453, 0.7144) to
        // ivPlaceholder1, which must be a TemplateImageView.
        return listOf(
            TemplateItem(area = Area(0.1227, 0.0330, 0.8453, 0.7144), view = findCachedView(ViewIds.ivPlaceholder1) as TemplateImageView),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_floral_15, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the memo after teardown keeps views from the old hierarchy from leaking into
        // the next one.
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
