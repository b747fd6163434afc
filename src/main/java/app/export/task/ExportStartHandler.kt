package app.export.task

import app.ui.rx.OneShot

class ExportStartHandler(
    private val owner: GalleryViewModel

) : () -> Unit {
    /**
     * Emits true on boolEvent when the export subscription starts.
     */
    override fun invoke() {
        owner.boolEvent.value = OneShot(true)
    }
}
