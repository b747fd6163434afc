/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * BillingClient: the 1.x surface the project calls (int response codes, SkuType strings). The one
 * implementation is UnpaidBillingClient. Not offered: endConnection, consume, acknowledge,
 * isFeatureSupported, rewarded products, price change flows.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        /**
         * The library's list also has DEVELOPER_ERROR, 5, which nothing here reports.
         */
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * The context is ignored here, while the library's builder keeps it and build() rejects a
     * missing one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    /** Connects; the listener hears OK on the main looper, after which isReady() is true. */
    public abstract void startConnection(BillingClientStateListener listener);

    /** The purchases owned (SERVICE_DISCONNECTED and null before the connection is ready). */
    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    /** OK when the flow starts (SERVICE_DISCONNECTED before the connection is ready); the outcome goes to the PurchasesUpdatedListener. */
    public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // This returns UnpaidBillingClient, not the library's client that talks to Google
            // Play.
            return new UnpaidBillingClient(listener);
        }
    }
}
