/*
 * Shows the fragment_templates_hyper_1 layout as a template of three image slots, ids 1 to 3 in
 * order. When a background is applied, the base runs first and then the first slot gets top and
 * bottom padding factors. All view access goes through findViewCached, whose map is cleared in
 * onReady and onDestroyView.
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
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class HyperTemplate1Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent as ViewGroup

    override fun loadItems(): List<TemplateItem> {

        return listOf(
            TemplateItem(view = ivPlaceholder1),
            TemplateItem(view = ivPlaceholder2),
            TemplateItem(view = ivPlaceholder3)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_templates_hyper_1, viewGroup, false)

    private var view_cache: HashMap<Int, View?>? = null

    /**
     * Entries stay null until a lookup finds the view, so only found views are reused; the cast to
     * T is unchecked.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (view_cache == null)
            view_cache = hashMapOf()
        if (view_cache!![id] == null)
            view_cache!![id] = this.view?.findViewById(id)
        return view_cache!![id] as T?
    }

    override fun onReady() {
        view_cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        view_cache?.clear()

    }

    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)

        // Set after super.applyBackground, so they are the last values written here; top 0.1 and
        // bottom 0.8 are unequal. !! throws if ivPlaceholder1 is missing.
        ivPlaceholder1!!.paddingTopFactor = 0.1f
        ivPlaceholder1!!.paddingBottomFactor = 0.8f

    }

    private val vParent: ConstraintLayout?
        get() = findViewCached<ConstraintLayout>(ViewIds.vParent)

    private val ivPlaceholder1: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder1)

    private val ivPlaceholder2: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder2)

    private val ivPlaceholder3: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder3)

}
