/*
 * Runnable that removes the given progress dialog fragment through a transaction on the host
 * activity's support fragment manager.
 */
package app.export.task

import app.dialog.ProgressDialog
import app.utils.getAppCompatActivity

class SubmitRunnable(
    private val fragment: GalleryFragment,
    private val dialog: ProgressDialog
) : Runnable {

    override fun run() {
        val manager = fragment.getAppCompatActivity().supportFragmentManager
        // Fragment transaction on the activity's fragment manager
        val transaction = manager.beginTransaction()
        transaction.remove(dialog)
        // commit() schedules the removal asynchronously and throws if the activity has already
        // saved its state.
        transaction.commit()
    }
}
