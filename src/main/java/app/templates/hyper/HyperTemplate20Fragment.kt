/*
 * Builds a template from fragment_templates_hyper_20 with eight image slots handed to the base
 * class in an order that differs from their ids. Views come from findViewCached, which fills an
 * id-to-view map lazily and retries ids that were not found; onReady and onDestroyView empty the
 * map so lookups restart against the current view tree.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class HyperTemplate20Fragment : BaseTemplateFragment() {

    /**
     * vParent must be found, or the cast to ViewGroup throws.
     */
    override fun getContentView(): ViewGroup = vParent as ViewGroup

    override fun loadItems(): List<TemplateItem> {

        // Item order is 1, 5, 6, 2, 7, 3, 4, 8, so position 1 holds ivPlaceholder5 and position 3
        // holds ivPlaceholder2.
        return listOf(
            TemplateItem(view = ivPlaceholder1),
            TemplateItem(view = ivPlaceholder5),
            TemplateItem(view = ivPlaceholder6),
            TemplateItem(view = ivPlaceholder2),
            TemplateItem(view = ivPlaceholder7),
            TemplateItem(view = ivPlaceholder3),
            TemplateItem(view = ivPlaceholder4),
            TemplateItem(view = ivPlaceholder8)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_templates_hyper_20, viewGroup, false)

    private var view_cache: HashMap<Int, View?>? = null

    /**
     * The map is allocated on first call. A missing or null entry triggers findViewById on
     * this.view, and the result, null or not, is stored.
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

    /**
     * Runs after super.onDestroyView so views from the old tree are not returned later.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        view_cache?.clear()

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

    private val ivPlaceholder5: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder5)

    private val ivPlaceholder6: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder6)

    private val ivPlaceholder7: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder7)

    private val ivPlaceholder8: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder8)

}
