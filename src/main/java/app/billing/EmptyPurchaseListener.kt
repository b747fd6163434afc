package app.billing

import q.b.a.a.g
import q.b.a.a.h

/**
 * Purchase listener that ignores every response code and purchase list, including null.
 */
object EmptyPurchaseListener : h {
    override fun a(responseCode: Int, purchases: MutableList<g>?) {

    }
}
