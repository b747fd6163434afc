/*
 * Zero-argument callback that calls GalleryFragment.openMediaPicker with the listener's fragment
 * and adapter.
 */
package app.export.task

class DeferredUpdateAction(private val parent: GalleryFragment.ItemClickListener) :
    () -> kotlin.Unit {

    override fun invoke() {
        GalleryFragment.openMediaPicker(parent.fragment, parent.adapter)
    }
}
