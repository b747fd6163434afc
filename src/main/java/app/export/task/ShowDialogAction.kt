/*
 * Callback that only asks the fragment's view model to load items.
 */
package app.export.task

class ShowDialogAction(
    private val fragment: GalleryFragment
) :
    () -> kotlin.Unit {

    override fun invoke() {
        fragment.viewModel.loadItems()
    }
}
