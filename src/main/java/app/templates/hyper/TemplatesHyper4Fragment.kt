/*
 * Hands BaseTemplateFragment the root, a layer and three image placeholders from
 * fragment_templates_hyper_4, resolving each through the per-fragment findViewCached map.
 * applyBackground tints one colour view and sets top and bottom padding factors on the first two
 * placeholders after the base step. onReady and onDestroyView empty the map but keep it for reuse.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import java.util.HashMap
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplatesHyper4Fragment : BaseTemplateFragment() {

    /**
     * Pairs vLayer2 with 2, unlike the 1 used by the Hyper3 and Hyper8 fragments.
     */
    override fun getLayers() = listOf(2 to findViewCached(ViewIds.vLayer2) as ConstraintLayout)

    override fun getContentView(): ViewGroup = findViewCached(ViewIds.vParent) as ConstraintLayout

    override fun loadItems() = listOf(
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView),
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView),
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder3) as TemplateImageView)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_hyper_4, container, false)
    }

    override fun applyBackground(selectedColor: Int, ratio: AspectRatio) {
        super.applyBackground(selectedColor, ratio)
        // Placeholder 1 takes bottom 0.5 and top 0.2, and placeholder 2 mirrors it with top 0.5
        // and bottom 0.2; repeated lookups of the same id are served from the cache.
        findViewCached(ViewIds.vColor1)!!.setBackgroundColor(selectedColor)
        (findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView).paddingBottomFactor = 0.5f
        (findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView).paddingTopFactor = 0.2f
        (findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView).paddingTopFactor = 0.5f
        (findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView).paddingBottomFactor = 0.2f
    }

    override fun onReady() {
        // Empties the map, so each id is searched again on its next use.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // Clearing after super.onDestroyView() also discards anything cached during it.
        super.onDestroyView()
        viewCache?.clear()
    }

    // Cache all findViewById lookups in the fragment
    var viewCache: HashMap<Int, View?>? = null

    /**
     * The first call creates the map. A hit returns at once, and a miss searches the fragment's
     * view, returning null with nothing cached if that view does not exist yet.
     */
    fun findViewCached(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById<View>(id)
            cache[id] = found
        }
        return found
    }
}
