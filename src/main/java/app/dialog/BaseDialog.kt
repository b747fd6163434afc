/*
 * Shows a full-screen progress dialog that can't be dismissed: back presses and outside touches
 * are turned off, and the window is stretched to fill the screen once it starts.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.jalrovan.R

class BaseDialog : DialogFragment() {
    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists, so the size set here takes effect.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        return activity!!.layoutInflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
