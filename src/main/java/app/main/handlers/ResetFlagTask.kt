/*
 * Runnable that sets the activity's backPressedOnce flag back to false.
 */
package app.main.handlers

import org.jalrovan.presentation.ui.appmain.MainActivity

class ResetFlagTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.backPressedOnce = false
    }
}
