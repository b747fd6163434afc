/*
 * Rx actions that log a debug line on a stream's completion or disposal.
 */
package unnamed

import app.utils.logd
import io.reactivex.functions.Action

/** The completion and disposal hooks of MainMainTransformer: they only log. */
object MainMainActions {
    val onComplete = Action { logd("Rx on complete") }
    val onDispose = Action { logd("Rx on dispose") }
}
