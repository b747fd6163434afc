package app.export.task

import app.dialog.ProgressDialog
import app.utils.getAppCompatActivity

class SubmitRunnable(
    private val fragment: GalleryFragment,
    private val dialog: ProgressDialog
) : Runnable {

    override fun run() {
        // A null result throws NullPointerException before any transaction is built.
        val manager = fragment.getAppCompatActivity().l() as p.m.a.k? ?: throw NullPointerException()
        // Fragment transaction on the activity's fragment manager
        val transaction = p.m.a.a(manager)
        transaction.a(dialog)
        transaction.c()
    }
}
