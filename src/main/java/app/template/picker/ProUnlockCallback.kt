package app.template.picker

/**
 * Locks or unlocks the templates shown by the thumbnails adapter.
 */
class ProUnlockCallback(private val fragment: TemplatesFragment) : (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
        // isTextEditing is set to the same value as unlocked.
        fragment.isTextEditing = unlocked
        val adapter = fragment.thumbnailsAdapter

        adapter.unlocked = unlocked

        // Rebinds every row so each lock icon matches the new state.
        adapter.notifyDataSetChanged()
    }
}
