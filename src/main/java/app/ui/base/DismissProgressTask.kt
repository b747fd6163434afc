package app.ui.base

import app.dialog.BaseDialog

/**
 * Removes the given dialog with a plain commit, which runs asynchronously.
 */
class DismissProgressTask(private val activity: BaseActivity<*, *>, private val dialog: BaseDialog) : Runnable {
    override fun run() {
        activity.supportFragmentManager.beginTransaction().apply {
            remove(dialog)
            commit()
        }
    }
}
