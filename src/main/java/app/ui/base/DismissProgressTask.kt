package app.ui.base

import app.dialog.BaseDialog

/**
 * Removes the given dialog with a commit that allows state loss, which runs asynchronously.
 */
class DismissProgressTask(private val activity: BaseActivity<*, *>, private val dialog: BaseDialog) : Runnable {
    override fun run() {
        activity.supportFragmentManager.beginTransaction().apply {
            remove(dialog)
            commitAllowingStateLoss()
        }
    }
}
