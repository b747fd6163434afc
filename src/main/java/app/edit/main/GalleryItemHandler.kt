/*
 * Reacts to a chosen gallery item by asking SubscriptionManager about the subscription, passing
 * whether the item is a photo, and sending the Boolean answer to an ItemSaveCallback.
 */
package app.edit.main

import app.billing.SubscriptionManager
import app.effect.model.GalleryItem

class GalleryItemHandler(val presenter: EditorViewModel) : (GalleryItem) -> Unit {

    override fun invoke(galleryItem: GalleryItem) {
        SubscriptionManager.checkSubscription(
            galleryItem.isPhoto,
            ItemSaveCallback(this, galleryItem)
        )
    }
}
