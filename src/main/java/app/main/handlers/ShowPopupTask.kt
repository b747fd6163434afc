/*
 * Runnable that shows the activity's loading popup over its root view, with a transparent
 * background at offset 0,0, but only if the popup exists and is not already showing.
 */
package app.main.handlers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity

import org.jalrovan.presentation.ui.appmain.MainActivity

class ShowPopupTask(private val activity: MainActivity) : Runnable {

    override fun run() {
        activity.loadingDialog?.apply {
            // Only show once the anchor view is attached to a window
            if (!isShowing && rootView.windowToken != null) {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }
}
