/*
 * Reports a Play Store subscription to Adjust. Price and currency come from the first SKU details
 * entry, and SKU, order id, signature, token and purchase time come from the purchase.
 */
package app.billing

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

class SubscriptionTracker(private val purchase: Purchase)
    : (List<SkuDetails>) -> Unit {
    override fun invoke(skuDetails: List<SkuDetails>) {
        // An empty list reports nothing, because first() would throw on it.
        if (skuDetails.isNotEmpty())
            with(skuDetails) {
                val subscription = AdjustPlayStoreSubscription(
                        first().priceAmountMicros, first().priceCurrencyCode,
                        purchase.sku, purchase.orderId,
                        purchase.signature, purchase.purchaseToken)
                subscription.setPurchaseTime(purchase.purchaseTime)
                Adjust.trackPlayStoreSubscription(subscription)
            }
    }
}
