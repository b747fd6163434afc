/*
 * Asks the user to confirm saving some templates, in a full-width dialog anchored to the bottom of
 * the screen. The answer goes back to the target fragment through onActivityResult with
 * targetRequestCode: RESULT_OK from the next button and RESULT_CANCELED from close, and both
 * buttons then dismiss the dialog. Closing by back press or outside touch sends no result.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding.ViewIds
import org.jalrovan.R

class ExportDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // requestFeature must run before the window gets its content, so it comes before the view
        // is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return activity!!.layoutInflater.inflate(R.layout.dialog_exporting_templates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the count is 1, but a bundle lacking the key gives 0. A count of 3
        // reads "Ready to save 3 templates", while 1 drops the "s".
        val count = arguments?.getInt("TEMPLATES_COUNT") ?: 1

        view.findViewById<TextView>(ViewIds.tvExportTitle).apply {
            text = "Ready to save $count template${"s".takeIf { count > 1 } ?: ""}\n to your device?"
        }

        view.findViewById<TextView>(ViewIds.tvNextBtnBtn)?.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dialog?.dismiss()
        }

        view.findViewById<TextView>(ViewIds.tvCloseBtn)?.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
