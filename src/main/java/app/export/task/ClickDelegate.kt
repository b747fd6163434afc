/*
 * On click, requests storage permission from the fragment with
 * GalleryFragment.openGalleryCallback(fragment) as its callback.
 */
package app.export.task

import android.view.View

class ClickDelegate(private val fragment: GalleryFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.requestStoragePermission(callback = { GalleryFragment.openGalleryCallback(fragment) })
    }
}
