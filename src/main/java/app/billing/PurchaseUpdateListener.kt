/*
 * Passes the SKU details from a query response to the listener. A null or empty response becomes
 * an empty list, so the listener never receives null.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class PurchaseUpdateListener(private val listener: (List<SkuDetails>) -> Unit)
    : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(responseCode: Int, purchases: MutableList<SkuDetails>?) {
        purchases?.forEach {
            if (it != null) {
                val message = "Purchase : " + it.priceAmountMicros + " " + it.priceCurrencyCode
            }
        }
        listener(if (purchases.isNullOrEmpty()) listOf() else purchases)
    }
}
