/*
 * Builds a four-slot template on the base template fragment: one large image over a row of three
 * equal smaller ones. It also paints three colour views whenever the background colour is applied.
 * All views are resolved by id through findCachedView from the layout inflated in onCreateView.
 * Its shared viewCache is cleared in onDestroyView and onReady, so later lookups follow the
 * current hierarchy.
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

class EditorialTemplate15Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // Layer numbering is vLayer2 as 1 and vStickers as 2.
        val vLayer2 = findCachedView(R.id.vLayer2) as ConstraintLayout?
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return arrayOf(1 to vLayer2, 2 to vStickers).asList()
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * Slots 2 to 4 share 0.8028, 0.2827 and 0.1987, and their first values step from 0.0467 to
     * 0.36 to 0.6712, gaps of 0.3133 and 0.3112. Slot 1 ends at 0.0293 + 0.9413 = 0.9706 in one
     * pair and 0.1627 + 0.6747 = 0.8374 in the other, just above the row's 0.8028.
     */
    override fun loadItems(): List<TemplateItem> {
        val ivPlaceHolder1 =
            findCachedView(R.id.ivPlaceholder1) as TemplateImageView?
        val ivPlaceHolder2 =
            findCachedView(R.id.ivPlaceholder2) as TemplateImageView?
        val ivPlaceHolder3 =
            findCachedView(R.id.ivPlaceholder3) as TemplateImageView?
        val ivPlaceHolder4 =
            findCachedView(R.id.ivPlaceholder4) as TemplateImageView?
        return listOf(
            TemplateItem(
                Area(
                    0.0293,
                    0.1627,
                    0.9413,
                    0.6747
                ), view = ivPlaceHolder1
            ),
            TemplateItem(
                Area(
                    0.0467,
                    0.8028,
                    0.2827,
                    0.1987
                ), view = ivPlaceHolder2
            ),
            TemplateItem(
                Area(
                    0.36,
                    0.8028,
                    0.2827,
                    0.1987
                ), view = ivPlaceHolder3
            ),
            TemplateItem(
                Area(
                    0.6712,
                    0.8028,
                    0.2827,
                    0.1987
                ), view = ivPlaceHolder4
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_15, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // Cached nulls fall through to a new search, and the result, null or not, is stored.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // The three colour views are set one at a time after the base call. Any of them that is
        // missing is skipped without affecting the others.
        findCachedView(R.id.vColor1)?.setBackgroundColor(color)
        findCachedView(R.id.vColor2)?.setBackgroundColor(color)
        findCachedView(R.id.vColor3)?.setBackgroundColor(color)
    }

    override fun onReady() {
        // Empties the cache so the next lookups read the root view afresh.
        viewCache?.clear()
    }
}
