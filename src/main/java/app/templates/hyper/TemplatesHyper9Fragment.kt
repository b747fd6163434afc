/*
 * Supplies BaseTemplateFragment with the root and five image placeholders of
 * fragment_templates_hyper_9, relying on the base class for layers and background. findViewCached
 * resolves each id once into viewCache, and onReady and onDestroyView empty that map.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import java.util.HashMap
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplatesHyper9Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = findViewCached(ViewIds.vParent) as ConstraintLayout

    /**
     * Each item wraps one placeholder, 1 to 5 in order; a null lookup makes its cast throw.
     */
    override fun loadItems() = listOf(
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder3) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder4) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder5) as TemplateImageView)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_hyper_9, container, false)
    }

    override fun onReady() {
        // After this, each id is searched in the view tree again on its next lookup.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // The clear follows super.onDestroyView(), so anything cached during it is discarded.
        super.onDestroyView()
        viewCache?.clear()
    }

    // Cache all findViewById lookups in the fragment
    var viewCache: HashMap<Int, View?>? = null

    /**
     * For example, the first call for ivPlaceholder1 searches the view and stores it, a second
     * call returns the stored view, and after onReady the next call searches again.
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
