/*
 * For each updated GalleryItem, copies its adjustments and thumbnailPath onto the entry with the
 * same id in owner.items, if there is one, and then always refreshes the owner.
 */
package app.export.task

import app.effect.model.GalleryItem
import app.ui.rx.LoggingSubscriber

class ItemUpdateSubscriber(
    private val owner: GalleryViewModel
) : LoggingSubscriber<GalleryItem>() {
    override fun onNext(item: GalleryItem) {
        item as GalleryItem
        owner.items.value?.find { it.id == item.id }?.run {
            adjustments = item.adjustments
            thumbnailPath = item.thumbnailPath
        }

        owner.refresh()
    }
}
