package app.template.picker

import app.ui.rx.OneShot
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Error handler for the export process.
 *
 * @property owner The [StickerEditorViewModel] responsible for handling errors.
 */
class ExportErrorHandler(
    private val owner: StickerEditorViewModel
) : ((Throwable) -> Unit) {
  /**
   * Records the error thrown during the export process with FirebaseCrashlytics.
   * Also, triggers error handling in the owner StickerEditorViewModel and posts false to its flip event.
   *
   * @param th The Throwable instance representing the error that occurred during the export process.
   */
  override fun invoke(th: Throwable) {
    // Record the exception with FirebaseCrashlytics
    FirebaseCrashlytics.getInstance().recordException(th)

    // Delegate error handling to the owner StickerEditorViewModel
    owner.handleError(th)

    // Post false to the flip event
    owner.flipEvent.value = OneShot(false)
  }
}
