/*
 * Builds a single full-frame photo template with two numbered layers on the base template
 * fragment, and it paints the vBack1 view in the chosen background colour. Views come from the
 * layout inflated in onCreateView through findCachedView and its shared viewCache. The cache is
 * emptied in onDestroyView and onReady.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class EditorialTemplate14Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // vLayer2 is numbered 1 and vStickers 2, and either may be null when its id is absent.
        val vLayer2 = findCachedView(R.id.vLayer2) as ConstraintLayout?
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return arrayOf(1 to vLayer2, 2 to vStickers).asList()
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * The single slot uses Area(0.0, 0.0, 1.0, 1.0) with placeholder 1.
     */
    override fun loadItems(): List<TemplateItem> {
        val ivPlaceHolder1 =
            findCachedView(R.id.ivPlaceholder1) as TemplateImageView?
        return listOf(TemplateItem(Area(0.0, 0.0, 1.0, 1.0), view = ivPlaceHolder1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_14, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // Only hits with a non-null view skip the lookup. Without a root view, null is returned
        // and nothing is stored.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // vBack1 takes the colour after the base call, and is skipped if it cannot be found.
        findCachedView(R.id.vBack1)?.setBackgroundColor(color)
    }

    override fun onReady() {
        viewCache?.clear()
    }
}
