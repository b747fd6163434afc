/*
 * Error callback that clears the view model's loading flag, then forwards the throwable to
 * handleError.
 */
package app.export.task

class ErrorHandler(private val presenter: GalleryViewModel) :
    (Throwable) -> kotlin.Unit {

    override fun invoke(error: Throwable) {
        presenter.isLoading.postValue(false)
        presenter.handleError(error)
    }
}
