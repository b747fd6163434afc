/*
 * Builds a three-slot template on the base template fragment, resolving the slot images, a single
 * sticker layer and the root container by id from the layout inflated in onCreateView. Every
 * lookup goes through findCachedView, which fills the shared viewCache only once a root view
 * exists. Clearing that cache in onDestroyView and onReady means views found later always come
 * from the current hierarchy.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class EditorialTemplate11Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // Only one layer is returned, numbered 1 and holding vStickers.
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return listOf(1 to vStickers)
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * Slot 3 reuses slot 1's first value (0.5107) and slot 2's second value (0.506), and all three
     * share 0.4893 and 0.494. The sums 0.5107 + 0.4893 and 0.506 + 0.494 both come to exactly 1.0.
     */
    override fun loadItems(): List<TemplateItem> {
        val ivPlaceHolder1 =
            findCachedView(R.id.ivPlaceholder1) as TemplateImageView?
        val ivPlaceHolder2 =
            findCachedView(R.id.ivPlaceholder2) as TemplateImageView?
        val ivPlaceHolder3 =
            findCachedView(R.id.ivPlaceholder3) as TemplateImageView?
        return listOf(
            TemplateItem(
                Area(
                    0.5107,
                    0.0,
                    0.4893,
                    0.494
                ), view = ivPlaceHolder1
            ),
            TemplateItem(
                Area(
                    0.0,
                    0.506,
                    0.4893,
                    0.494
                ), view = ivPlaceHolder2
            ),
            TemplateItem(
                Area(
                    0.5107,
                    0.506,
                    0.4893,
                    0.494
                ), view = ivPlaceHolder3
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_11, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // A miss, including a cached null, falls through to findViewById and stores whatever it
        // returns.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }


    override fun onReady() {
        // Drops every cached view so that lookups after this point go back to the root view.
        viewCache?.clear()
    }
}
