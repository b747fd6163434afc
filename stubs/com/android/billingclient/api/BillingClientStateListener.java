/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * startConnection reports OK here (posted to the main looper); the service never disconnects.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
