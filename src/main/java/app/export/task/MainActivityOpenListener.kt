/*
 * Dialog button listener that calls the fragment's closeActivity, then casts the host activity to
 * MainActivity and opens templates; the cast throws if another activity hosts the fragment.
 */
package app.export.task

import android.content.DialogInterface
import app.utils.getAppCompatActivity
import org.jalrovan.presentation.ui.appmain.MainActivity

class MainActivityOpenListener(private val fragment: GalleryFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.closeActivity()
        val act = fragment.getAppCompatActivity() as MainActivity
        act.openTemplates()
    }
}
