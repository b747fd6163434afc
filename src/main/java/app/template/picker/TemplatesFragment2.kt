/*
 * Binds fragment_templates_main to StyleViewModel and fills a two-column grid with the thumbnails
 * of one style. setUpObservers creates the adapter with no items and shows the selected style, or
 * FILM_BLACK when none is set. It then swaps in the thumbnails of each style that styleEvent
 * delivers, and passes UnlockedChangeListener to SubscriptionManager.checkSubscribed.
 */
package app.template.picker

import androidx.recyclerview.widget.GridLayoutManager
import app.billing.SubscriptionManager
import app.ui.base.BaseFragment
import app.ui.databinding.TemplatesBinding
import app.utils.observe
import kotlinx.android.synthetic.main.fragment_templates_main.*
import org.jalrovan.BR
import org.jalrovan.R

/**
 * The templates tab: the style tabs and the chosen style's thumbnails. A free thumbnail, or any
 * for a subscriber, opens the template editor with a page of its template.
 */
class TemplatesFragment2 : BaseFragment<StyleViewModel, TemplatesBinding>() {

    lateinit var thumbnailsAdapter: ThumbnailsAdapter
    var keepSelection = false

    override fun initBinding() = initViewDataBinding(R.layout.fragment_templates_main, StyleViewModel::class.java, BR.viewModel)

    override fun setUpObservers() {
        // The adapter must exist before showStyle, which replaces its items.
        thumbnailsAdapter = ThumbnailsAdapter(emptyList(), requireContext(), TemplateClickHandler(this))
        rvTemplates.layoutManager = GridLayoutManager(requireContext(), 2)
        rvTemplates.adapter = thumbnailsAdapter
        showStyle(viewModel.selectedStyle.value ?: TemplateStyle.FILM_BLACK)
        observe(viewModel.styleEvent) { event -> event?.take()?.let { showStyle(it) } }
        SubscriptionManager.checkSubscribed(UnlockedChangeListener(this))
    }

    private fun showStyle(style: TemplateStyle) {
        val category = categoryOf(style)
        thumbnailsAdapter.items = category.items
        // The whole list is replaced, so every row is rebound.
        thumbnailsAdapter.notifyDataSetChanged()
        // A new style starts at its first thumbnail.
        rvTemplates.scrollToPosition(0)
    }
}
