/*
 * Builds a two-slot template on the base template fragment. The layout is inflated in
 * onCreateView, and the slots, the one sticker layer and the root container are then looked up by
 * id through findCachedView and its shared viewCache. That cache is cleared in onDestroyView and
 * onReady.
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

class EditorialTemplate12Fragment : BaseTemplateFragment() {
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return listOf(1 to vStickers)
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    /**
     * Slot 1 spans 0.0 to 1.0 in its first and third values. Slot 2 starts at 0.056 with 0.888,
     * and since 0.056 + 0.888 = 0.944 it leaves 0.056 on either side. Slot 2's second value of
     * 0.4205 sits just above slot 1's fourth value of 0.4168.
     */
    override fun loadItems(): List<TemplateItem> {
        val ivPlaceHolder1 =
            findCachedView(R.id.ivPlaceholder1) as TemplateImageView?
        val ivPlaceHolder2 =
            findCachedView(R.id.ivPlaceholder2) as TemplateImageView?
        return listOf(
            TemplateItem(Area(0.0, 0.0, 1.0, 0.4168), view = ivPlaceHolder1),
            TemplateItem(Area(0.056, 0.4205, 0.888, 0.3787), view = ivPlaceHolder2)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_12, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // Only a non-null root view is searched; without one, null is returned and the cache is
        // left as it was.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }


    override fun onReady() {
        viewCache?.clear()
    }
}
