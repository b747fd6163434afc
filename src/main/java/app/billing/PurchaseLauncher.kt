/*
 * Captures purchase arguments so that invoking it with no arguments passes them unchanged to
 * SubscriptionManager.launchPurchase, letting a purchase start later.
 */
package app.billing

import android.app.Activity

class PurchaseLauncher(private val withVideo: Boolean,
                       private val restore: Boolean,
                       private val activity: Activity,
                       private val onCancel: () -> Unit,
                       private val onResult: (String) -> Unit)
    :() -> Unit {
    override fun invoke() {
        SubscriptionManager.launchPurchase(withVideo,
                restore, activity, onCancel, onResult)
    }
}
