/*
 * Shows an export progress dialog that back presses and outside touches can't close, so whoever
 * shows it must dismiss it. Its window keeps its default size.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.jalrovan.R

class ProgressDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        return activity!!.layoutInflater.inflate(R.layout.dialog_exporting_progress, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
