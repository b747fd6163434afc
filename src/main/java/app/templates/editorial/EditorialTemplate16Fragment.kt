/*
 * Builds a two-slot template on the base template fragment and paints vColor1 in the chosen
 * background colour. Views are resolved by id through findCachedView, which uses the layout
 * inflated in onCreateView and caches results in viewCache. That cache is emptied in onDestroyView
 * and onReady.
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

class EditorialTemplate16Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // vStickers is numbered 3 rather than 2, so the returned list holds layers 1 and 3 with no
        // layer 2.
        val vLayer2 = findCachedView(R.id.vLayer2) as ConstraintLayout?
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return arrayOf(1 to vLayer2, 3 to vStickers).asList()
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * Placeholder 2 is listed before placeholder 1. Its 0.2601 + 0.7399 sums to exactly 1.0.
     * Placeholder 1 starts at a negative second value, -0.0052, and is the only item given the
     * extra positional value 5.0.
     */
    override fun loadItems(): List<TemplateItem> {
        val ivPlaceHolder1 =
            findCachedView(R.id.ivPlaceholder1) as TemplateImageView?
        val ivPlaceHolder2 =
            findCachedView(R.id.ivPlaceholder2) as TemplateImageView?
        return listOf(
            TemplateItem(
                Area(
                    0.0,
                    0.2601,
                    1.0,
                    0.7399
                ), view = ivPlaceHolder2
            ),
            TemplateItem(
                Area(
                    0.5013,
                    -0.0052,
                    0.4973,
                    0.3411
                ), 5.0, view = ivPlaceHolder1
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_16, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // No root view means a null return with nothing cached. Otherwise the result of
        // findViewById is stored even when null.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }


    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // Runs after the base call, and only if vColor1 is found.
        findCachedView(R.id.vColor1)?.setBackgroundColor(color)
    }


    override fun onReady() {
        viewCache?.clear()
    }
}
