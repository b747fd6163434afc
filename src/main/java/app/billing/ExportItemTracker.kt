/*
 * Logs a Firebase "export_item_details" event each time it is invoked with a SKU. The event
 * records whether the item is a photo, the current adjustment count and a subscription label
 * mapped from that SKU.
 */
package app.billing

import android.os.Bundle
import app.effect.model.GalleryItem
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import org.jalrovan.presentation.ui.appmain.App

class ExportItemTracker(private val item: GalleryItem,
                        private val adjustmentsCount: Ref.IntRef) : (String) -> Unit {

    override fun invoke(sku: String) {
        val params = Bundle()
        params.putString("is_photo", item.isPhoto.toString())
        // The IntRef is read at each call, so counts changed after construction are what get
        // reported.
        params.putString("adjustments_count", adjustmentsCount.element.toString())
        // Monthly and yearly, photo and photo-plus-video each get their own label; any other SKU,
        // including an empty one, is logged as "none".
        params.putString("subscription_type", when(sku) {
            "org.jalrovan.access_to_photos" -> "photo_monthly"
            "org.jalrovan.access_to_photos_and_videos" -> "photo_video_monthly"
            "org.jalrovan.access_to_photos_yearly" -> "photo_annually"
            "org.jalrovan.access_to_photos_and_videos_yearly" -> "photo_video_annually"
            else -> "none"
        })
        FirebaseAnalytics.getInstance(App.ctx)
                .logEvent("export_item_details", params)
    }
}
