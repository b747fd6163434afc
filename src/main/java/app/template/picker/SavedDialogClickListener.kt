/*
 * Dialog button handler that dismisses the dialog whichever button was pressed; a null dialog is
 * ignored.
 */
package app.template.picker

import android.content.DialogInterface

/**
 * Closes the dialog that tells the templates were saved.
 */
class SavedDialogClickListener(private val fragment: TemplatesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
