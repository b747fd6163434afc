package app.billing

import q.b.a.a.j
import q.b.a.a.l

class PurchaseUpdateListener(private val listener: (List<j>) -> Unit)
    : l {
    override fun a(responseCode: Int, purchases: MutableList<j>?) {
        purchases?.forEach {
            if (it != null) {
                val message = "Purchase : " + it.a() + " " + it.b()
            }
        }
        // A null or empty purchase list reaches the listener as an empty list, never null.
        listener(if (purchases.isNullOrEmpty()) listOf() else purchases)
    }
}
