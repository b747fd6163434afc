/*
 * Success callback that ignores the Boolean results, clears the loading flag and refreshes the
 * view model.
 */
package app.export.task

class ResultHandler(private val presenter: GalleryViewModel) :
    (ArrayList<Boolean>) -> kotlin.Unit {

    override fun invoke(result: ArrayList<Boolean>) {
        presenter.isLoading.postValue(false)
        presenter.refresh()
    }
}
