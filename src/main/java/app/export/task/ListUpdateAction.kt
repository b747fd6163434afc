/*
 * Callback that hands the captured list to onUrisPicked on the fragment's view model, cast to
 * GalleryViewModel.
 */
package app.export.task

class ListUpdateAction(
    private val fragment: GalleryFragment,
    private val list: ArrayList<Any>,
) : () -> kotlin.Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel as GalleryViewModel
        viewModel.onUrisPicked(list)
    }
}
