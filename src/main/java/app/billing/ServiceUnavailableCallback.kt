/*
 * When invoked, gives the listener the payment error text for an unavailable service.
 */
package app.billing

import app.utils.getStringRes
import org.jalrovan.R

class ServiceUnavailableCallback(private val listener: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        listener(SubscriptionManager.getStringRes(R.string.payments_error_service_unavailable))
    }
}
