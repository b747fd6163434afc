/*
 * Loads a chosen gallery item into the editor's presenter once the subscription answer arrives. It
 * stores the item, rebuilds the filters and adjustments, syncs the crop selection, fires a reset
 * event and logs an analytics event. Any throwable in these steps is caught, recorded in
 * Crashlytics and turned into an error message plus an empty text event.
 */
package app.edit.main

import android.os.Bundle
import app.ui.rx.OneShot
import app.utils.getStringRes
import app.utils.emitUnit
import app.effect.model.GalleryItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

class ItemSaveCallback(
    val owner: GalleryItemHandler,
    val item: GalleryItem
) : (Boolean) -> Unit {

    /**
     * Order matters. The item must be set before it is read, and the adjustments restored
     * before the crop ratio is synced from the tweaks.
     */
    override fun invoke(isSubscribed: Boolean) {
        try {
            with(owner.presenter) {
                this.item = this@ItemSaveCallback.item
                // Photos turn auto-apply on, and the same flag is logged as is_photo.
                isAutoApply = item.isPhoto
                populateFilters()
                adjustments.restore(
                    item.adjustments.deepCopy(),
                    isAutoApply,
                    isOriginalVisible
                )
                restoreCropSelection(item.adjustments.tweaksAdjustments)
                resetEvent.emitUnit()
                // The edit controls follow the subscription answer, so false hides them.
                isEditVisible.value = isSubscribed
                FirebaseAnalytics.getInstance(App.getAppContext())
                    .logEvent("edit", Bundle().apply {
                        putString("is_photo", isAutoApply.toString())
                        putString("subscription_activated", isSubscribed.toString())
                    })
            }
        } catch (e: Throwable) {
            owner.presenter.apply {
                errorMessage.value = OneShot(getStringRes(R.string.default_error))
                FirebaseCrashlytics.getInstance().recordException(e)
                textEvent.value = OneShot("")
            }
        }
    }
}
