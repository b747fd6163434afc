/*
 * Sets up one zine template: it inflates its layout and gives the base fragment the parent view,
 * two numbered sticker layers, one image placeholder and a default background color. All view
 * lookups go through findCachedViewById, whose cache is emptied in onStart and onReady so that
 * later lookups read the current view hierarchy.
 */
package app.templates.zine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class ZineTemplate5Fragment : BaseTemplateFragment() {

    /**
     * Created lazily on the first lookup; maps a view id to the view found for it, which may be
     * null.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_templates_zine_5, container, false)
    }

    override fun onStart() {
        super.onStart()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
            return listOf(
                1 to findCachedViewById(ViewIds.vLayer2) as ConstraintLayout,
                2 to findCachedViewById(ViewIds.vFixedParentStickers) as ConstraintLayout
            )
        }

    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#5F7557")

    override fun getContentView(): ViewGroup {
            return findCachedViewById(ViewIds.vParent) as ConstraintLayout
        }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder1) as TemplateImageView
            )
        )
    }

    // Looks views up once and keeps them until the cache is cleared
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        // A stored null counts as a miss, so an id that was not found is searched again on the
        // next call; with no fragment view yet, null is returned and nothing is cached.
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // Both back views get the same color that is passed to the base class; !! throws if either
        // id is missing from the inflated layout.
        findCachedViewById(ViewIds.vBack1)!!.setBackgroundColor(color)
        findCachedViewById(ViewIds.vBack2)!!.setBackgroundColor(color)
    }

    override fun onReady() {
        // Empties the cache, so every lookup after this call searches the view hierarchy anew.
        viewCache?.clear()
    }

}
