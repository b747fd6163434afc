/*
 * Binds fragment_templates_hyper_6 to BaseTemplateFragment, offering its root and six image
 * placeholders numbered 0 to 5, with no layers of its own. Each view is resolved once through
 * findViewCached and then read from the viewCache map. applyBackground sets all four padding
 * factors on placeholder 0 once the base step has run, and the map is emptied in onReady and after
 * the view is torn down.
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

class TemplatesHyper6Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = findViewCached(ViewIds.vParent) as ConstraintLayout

    /**
     * Starts at placeholder 0, unlike the other templates here, so the list holds six items in id
     * order 0 to 5.
     */
    override fun loadItems() = listOf(
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder0) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder3) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder4) as TemplateImageView)
                ,TemplateItem(view = findViewCached(ViewIds.ivPlaceholder5) as TemplateImageView)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_hyper_6, container, false)
    }

    override fun applyBackground(selectedColor: Int, ratio: AspectRatio) {
        // Placeholder 0 gets right 0.7, bottom 0.7, top 0.1 and left 0.1; its id is looked up four
        // times but searched only on the first.
        super.applyBackground(selectedColor, ratio)
        (findViewCached(ViewIds.ivPlaceholder0) as TemplateImageView).paddingRightFactor = 0.7f
        (findViewCached(ViewIds.ivPlaceholder0) as TemplateImageView).paddingBottomFactor = 0.7f
        (findViewCached(ViewIds.ivPlaceholder0) as TemplateImageView).paddingTopFactor = 0.1f
        (findViewCached(ViewIds.ivPlaceholder0) as TemplateImageView).paddingLeftFactor = 0.1f
        }

    override fun onReady() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // super.onDestroyView() runs first, so views cached during it are discarded as well.
        super.onDestroyView()
        viewCache?.clear()
    }

    // Cache all findViewById lookups in the fragment
    var viewCache: HashMap<Int, View?>? = null

    /**
     * A null stored for an id does not count as a hit, so that id is searched again on every call.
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
