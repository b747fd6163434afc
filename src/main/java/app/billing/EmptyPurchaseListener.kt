/*
 * Purchase-history listener that ignores every response and keeps no state between calls.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener

object EmptyPurchaseListener : PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(responseCode: Int, purchases: MutableList<Purchase>?) {

    }
}
