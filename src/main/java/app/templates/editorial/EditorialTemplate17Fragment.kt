/*
 * Builds a four-slot template on the base template fragment. It has one numbered layer, and three
 * colour views take the chosen background colour. Views are resolved by id through findCachedView
 * from the layout inflated in onCreateView, sharing the viewCache map. That map is cleared in
 * onDestroyView and onReady, so later lookups reach the current hierarchy.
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

class EditorialTemplate17Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // Only vLayer2 is returned, as layer 1. This template lists no sticker layer.
        val vLayer2 = findCachedView(R.id.vLayer2) as ConstraintLayout?
        return listOf(1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * Slot 1 sums to exactly 1.0 in both pairs: 0.2 + 0.8 and 0.1117 + 0.8883. Slots 2 to 4 share
     * 0.464 and 0.3216 and carry the extra values 18.0, -6.0 and 5.0. Slot 2 starts at a negative
     * second value (-0.0307) and slot 3 at a negative first value (-0.0773).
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
                    0.2,
                    0.1117,
                    0.8,
                    0.8883
                ), view = ivPlaceHolder1
            ),
            TemplateItem(
                Area(
                    0.088,
                    -0.0307,
                    0.464,
                    0.3216
                ), 18.0, view = ivPlaceHolder2
            ),
            TemplateItem(
                Area(
                    -0.0773,
                    0.3238,
                    0.464,
                    0.3216
                ), -6.0, view = ivPlaceHolder3
            ),
            TemplateItem(
                Area(
                    0.0,
                    0.6889,
                    0.464,
                    0.3216
                ), 5.0, view = ivPlaceHolder4
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_17, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // A cached null is re-searched, and a missing root view returns null without touching the
        // cache.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // Each colour view is set independently after the base call, and any that is not found is
        // skipped.
        findCachedView(R.id.vColor1)?.setBackgroundColor(color)
        findCachedView(R.id.vColor2)?.setBackgroundColor(color)
        findCachedView(R.id.vColor3)?.setBackgroundColor(color)
    }


    override fun onReady() {
        // Clears every cached view so the next lookup goes back to the root view.
        viewCache?.clear()
    }
}
