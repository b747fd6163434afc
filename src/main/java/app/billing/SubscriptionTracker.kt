package app.billing

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustPlayStoreSubscription
import q.b.a.a.g
import q.b.a.a.j

class SubscriptionTracker(private val purchase: g)
    : (List<j>) -> Unit {
    override fun invoke(skuDetails: List<j>) {
        // Only the first entry supplies the first two fields. An empty list tracks nothing.
        if (skuDetails.isNotEmpty())
            with(skuDetails) {
                val subscription = AdjustPlayStoreSubscription(
                        first().a(), first().b(),
                        purchase.a(), purchase.c.optString("orderId"),
                        purchase.b, purchase.c.optString("token",
                        purchase.c.optString("purchaseToken")))
                subscription.setPurchaseTime(purchase.c.optLong("purchaseTime"))
                Adjust.trackPlayStoreSubscription(subscription)
            }
    }
}
