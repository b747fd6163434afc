package app.template.picker

import org.jalrovan.presentation.ui.appmain.MainActivity

/**
 * A click callback for the template thumbnails.
 */
class ThumbnailClickCallback(private val fragment: TemplatesFragment) : (TemplateItem) -> Unit {
    override fun invoke(item: TemplateItem) {
        val adapter = fragment.thumbnailsAdapter

        // A locked item opens the paywall. This happens only when the host activity is
        // MainActivity; otherwise the click does nothing.
        if (adapter.unlocked || item.visible) {
            fragment.viewModel.addTemplate(item)
        } else {
            (fragment.activity as? MainActivity)?.openTemplates()
        }
    }
}
