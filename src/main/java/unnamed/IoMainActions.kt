/*
 * Rx actions that write a debug line when a stream completes or is disposed.
 */
package unnamed

import app.utils.logd
import io.reactivex.functions.Action

/** The completion and disposal hooks of IoMainTransformer: they only log. */
object IoMainActions {
    val onComplete = Action { logd("Rx on complete") }
    val onDispose = Action { logd("Rx on dispose") }
}
