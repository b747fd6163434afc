/*
 * Logs an "open" Firebase Analytics event for a product SKU, tagged with the device brand, model
 * and SDK level. The SKU is mapped to a subscription_type label for monthly or yearly photo, or
 * photo-and-video, plans.
 */
package app.export.task

import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.jalrovan.presentation.ui.appmain.App

object SubscriptionAnalytics : (String) -> kotlin.Unit {

    override fun invoke(sku: String) {
        val bundle = Bundle()
        bundle.putString("device_brand", Build.BRAND)
        bundle.putString("device_model", Build.MODEL)
        bundle.putString("device_sdk", Build.VERSION.SDK)
        // Default label kept when the SKU matches none of the four cases below, so any other SKU
        // logs subscription_type "none".
        var subscriptionType = "none"
        when (sku) {
            "org.jalrovan.access_to_photos" -> {
                subscriptionType = "photo_monthly"
            }
            "org.jalrovan.access_to_photos_and_videos" -> {
                subscriptionType = "photo_video_monthly"
            }
            "org.jalrovan.access_to_photos_yearly" -> {
                subscriptionType = "photo_annually"
            }
            "org.jalrovan.access_to_photos_and_videos_yearly" -> {
                subscriptionType = "photo_video_annually"
            }
        }
        bundle.putString("subscription_type", subscriptionType)
        FirebaseAnalytics.getInstance(App.getAppContext())
            .logEvent("open", bundle)
    }
}
