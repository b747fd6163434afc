/*
 * Feeds BaseTemplateFragment the root, one layer and four image placeholders of
 * fragment_templates_hyper_3, with every view fetched through findViewCached. applyBackground runs
 * the base step first, then adjusts one placeholder and tints three colour views. The id-to-view
 * cache is emptied in onReady and again after the view is destroyed.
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

class TemplatesHyper3Fragment : BaseTemplateFragment() {

    /**
     * Pairs vLayer2 with the number 1; if the lookup yields null, the non-null cast throws.
     */
    override fun getLayers() = listOf(1 to findViewCached(ViewIds.vLayer2) as ConstraintLayout)

    override fun getContentView(): ViewGroup = findViewCached(ViewIds.vParent) as ConstraintLayout

    override fun loadItems() = listOf(
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView),
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder2) as TemplateImageView),
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder3) as TemplateImageView),
        TemplateItem(view = findViewCached(ViewIds.ivPlaceholder4) as TemplateImageView)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_hyper_3, container, false)
    }

    override fun applyBackground(selectedColor: Int, ratio: AspectRatio) {
        // The base step runs before placeholder 1 gets a right padding factor of 0.5 and each
        // colour view takes selectedColor; each !! throws if its view is absent.
        super.applyBackground(selectedColor, ratio)
        (findViewCached(ViewIds.ivPlaceholder1) as TemplateImageView).paddingRightFactor = 0.5f
        findViewCached(ViewIds.vColor1)!!.setBackgroundColor(selectedColor)
        findViewCached(ViewIds.vColor2)!!.setBackgroundColor(selectedColor)
        findViewCached(ViewIds.vColor3)!!.setBackgroundColor(selectedColor)
    }

    override fun onReady() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // super.onDestroyView() runs before the clear, so entries cached during that call are dropped too.
        super.onDestroyView()
        viewCache?.clear()
    }

    // Cache all findViewById lookups in the fragment
    var viewCache: HashMap<Int, View?>? = null

    /**
     * On a miss it searches the current root and stores the result. With no root it returns null
     * and caches nothing, and a stored null is searched again on the next call because only
     * non-null hits skip the lookup.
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
