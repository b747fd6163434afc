/*
 * Adapts fragment_templates_hyper_8 for BaseTemplateFragment with a root, one layer and two image
 * placeholders. applyBackground adds a tint on one colour view after the base step. Every view
 * goes through findViewCached, whose id-keyed map is emptied in onReady and after the view is
 * destroyed.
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

class TemplatesHyper8Fragment : BaseTemplateFragment() {

    /**
     * Pairs vLayer2 with 1, as the Hyper3 fragment does.
     */
    override fun getLayers() = listOf(1 to findViewCached(ViewIds.vLayer2) as ConstraintLayout)

    override fun getContentView(): ViewGroup = findViewCached(ViewIds.vParent) as ConstraintLayout

    override fun loadItems() = listOf(
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_hyper_8, container, false)
    }

    override fun applyBackground(selectedColor: Int, ratio: AspectRatio) {
        super.applyBackground(selectedColor, ratio)
        // The !! throws if the vColor1 lookup returns null, rather than skipping the tint.
        findViewCached(ViewIds.vColor1)!!.setBackgroundColor(selectedColor)
        }

    override fun onReady() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // super.onDestroyView() runs before the clear, so its cached lookups are dropped.
        super.onDestroyView()
        viewCache?.clear()
    }

    // Cache all findViewById lookups in the fragment
    var viewCache: HashMap<Int, View?>? = null

    /**
     * A hit on a non-null entry returns without searching. Otherwise the current view is searched
     * and the result stored, or null is returned when there is no view.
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
