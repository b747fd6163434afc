/*
 * Serves the fragment_templates_hyper_5 layout to BaseTemplateFragment with its root and four
 * image placeholders, and does not override getLayers. Views come from findViewCached, which keeps
 * found views in an id-keyed map until onReady or onDestroyView empties it. applyBackground only
 * adjusts the first placeholder's padding after the base step.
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

class TemplatesHyper5Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = findViewCached(ViewIds.vParent) as ConstraintLayout

    override fun loadItems() = listOf(
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder3) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder4) as TemplateImageView)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_hyper_5, container, false)
    }

    override fun applyBackground(selectedColor: Int, ratio: AspectRatio) {
        // After the base step, placeholder 1 gets a bottom padding factor of 0.85 and a top factor
        // of 0.07; no colour views are tinted here.
        super.applyBackground(selectedColor, ratio)
        (findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView).paddingBottomFactor = 0.85f
        (findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView).paddingTopFactor = 0.07f
        }

    override fun onReady() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // The clear follows super.onDestroyView(), so lookups made inside it are not kept.
        super.onDestroyView()
        viewCache?.clear()
    }

    // Cache all findViewById lookups in the fragment
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Lookups go to the map first, and the current view is searched only when the map has no
     * non-null entry; without a view the method returns null and caches nothing.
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
