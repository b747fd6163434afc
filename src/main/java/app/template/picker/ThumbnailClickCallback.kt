package app.template.picker

/**
 * A click callback for the template thumbnails.
 */
class ThumbnailClickCallback(private val fragment: TemplatesFragment) : (TemplateItem) -> Unit {
    override fun invoke(item: TemplateItem) {
        val adapter = fragment.thumbnailsAdapter

        // A locked item opens the paywall through MainActivity.openTemplates(), which comes into
        // the build with MainActivity; until then the click does nothing.
        if (adapter.unlocked || item.visible) {
            fragment.viewModel.addTemplate(item)
        }
    }
}
