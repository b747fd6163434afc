/*
 * Stateless shared dialog button listener that only dismisses the clicked dialog.
 */
package app.export.task

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
