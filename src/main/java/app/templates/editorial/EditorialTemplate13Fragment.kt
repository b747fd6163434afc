/*
 * Builds a four-slot template with two numbered layers on the base template fragment. It also
 * colours the vColor1 view whenever the background colour is applied. Each view is looked up by id
 * through findCachedView, which fills the shared viewCache only after onCreateView has produced a
 * root view. onDestroyView and onReady empty the cache, so the next lookups read the current
 * hierarchy.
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

class EditorialTemplate13Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // Returns vLayer2 as layer 1 and vStickers as layer 2. An id that is not found leaves a
        // null in the pair rather than dropping it.
        val vLayer2 = findCachedView(R.id.vLayer2) as ConstraintLayout?
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return arrayOf(1 to vLayer2, 2 to vStickers).asList()
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * Slots 1 and 4 share the first value 0.108. Slot 3's first and third values are both 0.5,
     * summing to 1.0. Slot 1's second value plus fourth, 0.2 + 0.227 = 0.427, is above slot 2's
     * starting 0.2961, and slot 2's 0.2961 + 0.2766 = 0.5727 is just under slot 4's 0.578.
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
                    0.108,
                    0.2,
                    0.8093,
                    0.227
                ), view = ivPlaceHolder1
            ),
            TemplateItem(
                Area(
                    0.0,
                    0.2961,
                    0.492,
                    0.2766
                ), view = ivPlaceHolder2
            ),
            TemplateItem(
                Area(
                    0.5,
                    0.4325,
                    0.5,
                    0.518
                ), view = ivPlaceHolder3
            ),
            TemplateItem(
                Area(
                    0.108,
                    0.578,
                    0.3844,
                    0.2159
                ), view = ivPlaceHolder4
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_13, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // A stored null is treated as absent, so a missing id triggers a fresh findViewById each
        // time.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // Runs after the base call. If vColor1 is not found, the colour is simply not applied to
        // it.
        findCachedView(R.id.vColor1)?.setBackgroundColor(color)
    }

    override fun onReady() {
        // After this, every id is looked up again from the root view.
        viewCache?.clear()
    }
}
