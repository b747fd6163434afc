/*
 * Sets up a zine template with two image placeholders, a sticker layer paired with 2, a fixed
 * sticker layer paired with 3, and a default background color parsed from a hex string on each
 * call. Views are found through a per-id cache that onStart and onReady clear.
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

class ZineTemplate6Fragment : BaseTemplateFragment() {

    /**
     * Stays null until findCachedViewById first runs; after that it holds one entry per id looked
     * up, possibly null.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_templates_zine_6, container, false)
    }

    override fun onStart() {
        super.onStart()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
            return listOf(
                2 to findCachedViewById(ViewIds.vLayer2) as ConstraintLayout,
                3 to findCachedViewById(ViewIds.vFixedParentStickers) as ConstraintLayout
            )
        }

    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#9CBFCE")

    override fun getContentView(): ViewGroup {
            return findCachedViewById(ViewIds.vParent) as ConstraintLayout
        }

    override fun loadItems(): List<TemplateItem> {
        // Items follow placeholder order, so the first TemplateItem wraps ivPlaceholder1 and the
        // second wraps ivPlaceholder2; a missing placeholder fails its cast.
        return listOf(
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder1) as TemplateImageView
            ),
            TemplateItem(
                view = findCachedViewById(ViewIds.ivPlaceholder2) as TemplateImageView
            )
        )
    }

    // Looks views up once and keeps them until the cache is cleared
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            // Without a fragment view the method returns null before caching, so a call made
            // before onCreateView leaves the cache unchanged.
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // Only vBack1 is painted here, in addition to whatever the base class colors.
        findCachedViewById(ViewIds.vBack1)!!.setBackgroundColor(color)
    }

    override fun onReady() {
        viewCache?.clear()
    }
}
