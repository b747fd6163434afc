package app.export.task

/**
 * Wraps handleError as a function value so it can be passed where a (Throwable) -> Unit callback
 * is expected.
 */
class NoiseErrorReference(
    private val receiver: GalleryViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        receiver.handleError(p1)
    }
}
