/*
 * Inflates fragment_templates_hyper_19 and offers five image slots to its base class, with
 * ivPlaceholder3 placed last rather than in id order. Each slot getter goes through one shared
 * id-to-view map, which is built on first use and cleared in onReady and onDestroyView.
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

class HyperTemplate19Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent as ViewGroup

    override fun loadItems(): List<TemplateItem> {

        // Order here sets item order: 1, 2, 4, 5, then 3, so position 4 holds ivPlaceholder3.
        return listOf(
            TemplateItem(view = ivPlaceholder1),
            TemplateItem(view = ivPlaceholder2),
            TemplateItem(view = ivPlaceholder4),
            TemplateItem(view = ivPlaceholder5),
            TemplateItem(view = ivPlaceholder3)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_templates_hyper_19, viewGroup, false)

    private var view_cache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view when one is stored; otherwise asks this.view, which is null before
     * creation and after destruction, and stores whatever comes back, null included.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (view_cache == null)
            view_cache = hashMapOf()
        if (view_cache!![id] == null)
            view_cache!![id] = this.view?.findViewById(id)
        return view_cache!![id] as T?
    }

    /**
     * Empties the cache so the next getter call fetches from the current view tree.
     */
    override fun onReady() {
        view_cache?.clear()
    }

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

}
