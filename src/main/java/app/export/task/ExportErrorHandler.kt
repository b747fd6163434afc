package app.export.task

import app.ui.rx.OneShot
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ExportErrorHandler(
    private val owner: GalleryViewModel
) : (Throwable) -> Unit {
    /**
     * Crashlytics records the error before the view model handles it. Then boolEvent gets false.
     */
    override fun invoke(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        owner.handleError(error)
        owner.boolEvent.value = OneShot(false)
    }
}
