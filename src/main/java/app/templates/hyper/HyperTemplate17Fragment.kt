/*
 * Inflates fragment_templates_hyper_17 and supplies four image slots, ids 1 to 4 in that order, to
 * its base class. After the base applies a background, the first slot gets left and right padding
 * factors. View lookups share a per-fragment map that onReady and onDestroyView clear.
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

class HyperTemplate17Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent as ViewGroup

    override fun loadItems(): List<TemplateItem> {

        return listOf(
            TemplateItem(view = ivPlaceholder1),
            TemplateItem(view = ivPlaceholder2),
            TemplateItem(view = ivPlaceholder3),
            TemplateItem(view = ivPlaceholder4)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_templates_hyper_17, viewGroup, false)

    private var view_cache: HashMap<Int, View?>? = null

    /**
     * Caches each lookup by id; only non-null results stick, because a null entry is looked up
     * again. The result is cast unchecked to T.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (view_cache == null)
            view_cache = hashMapOf()
        if (view_cache!![id] == null)
            view_cache!![id] = this.view?.findViewById(id)
        return view_cache!![id] as T?
    }

    /**
     * Drops cached views so the next access re-queries the fragment's current view.
     */
    override fun onReady() {
        view_cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        view_cache?.clear()

    }

    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)

        // Written after the base call, so these are the last padding values set in this method; !!
        // throws if ivPlaceholder1 is not in the view tree.
        ivPlaceholder1!!.paddingLeftFactor = 0.7f
        ivPlaceholder1!!.paddingRightFactor = 0.15f

    }

    private val vParent: ConstraintLayout?
        get() = findViewCached<ConstraintLayout>(ViewIds.vParent)

    private val ivPlaceholder1: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder1)

    private val ivPlaceholder2: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder2)

    private val ivPlaceholder3: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder3)

    private val ivPlaceholder4: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder4)

}
