package app.export.task

import app.effect.model.GalleryItem

class ItemTrackMapper(
    private val owner: GalleryViewModel
) : r.a.o.d<Any?, Any> {
    override fun a(item: Any?): Any {
        // A non-GalleryItem value throws ClassCastException. Only the thumbnail path is passed on.
        item as GalleryItem
        return owner.createCopyObservable(item.thumbnailPath)
    }
}
