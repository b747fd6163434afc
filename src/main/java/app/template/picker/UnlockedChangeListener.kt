package app.template.picker

/**
 * Listener for changes in the unlocked mode of the TemplatesFragment2.
 */
class UnlockedChangeListener(
    private val fragment: TemplatesFragment2
) : ((Boolean) -> Unit) {
    override fun invoke(unlocked: Boolean) {
        // Update the keepSelection flag based on the unlocked state
        fragment.keepSelection = unlocked
        // Update the adapter and notify it of the data changes
        fragment.thumbnailsAdapter.unlocked = unlocked
        // Rebinds every row, since the adapter's unlocked flag applies to all items at once.
        fragment.thumbnailsAdapter.notifyDataSetChanged()
    }
}
