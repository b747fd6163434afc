/*
 * Builds a template screen from the fragment_templates_hyper_16 layout and hands its base class
 * four image slots in a fixed order. Views are looked up by id through a lazily built map that is
 * emptied in onReady and onDestroyView, so later lookups go back to the current view tree.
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

class HyperTemplate16Fragment : BaseTemplateFragment() {

    /**
     * Throws when vParent can't be found, since a null result can't be cast to ViewGroup.
     */
    override fun getContentView(): ViewGroup = vParent as ViewGroup

    override fun loadItems(): List<TemplateItem> {

        // List order is item order: ids 1, 2, 4, 5 as written here.
        return listOf(
            TemplateItem(view = ivPlaceholder1),
            TemplateItem(view = ivPlaceholder2),
            TemplateItem(view = ivPlaceholder4),
            TemplateItem(view = ivPlaceholder5)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_templates_hyper_16, viewGroup, false)

    private var view_cache: HashMap<Int, View?>? = null

    /**
     * A null entry, whether never stored or stored because the view was absent, triggers a fresh
     * findViewById, so misses are retried on each call.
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

    private val vParent: ConstraintLayout?
        get() = findViewCached<ConstraintLayout>(ViewIds.vParent)

    private val ivPlaceholder1: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder1)

    private val ivPlaceholder2: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder2)

    private val ivPlaceholder4: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder4)

    private val ivPlaceholder5: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder5)

}
