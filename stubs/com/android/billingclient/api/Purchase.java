/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * A purchase; only FakeBillingStore (a test's own call) makes one. The signature is empty: nothing
 * here signs purchases.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String type;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(String sku, String type, String orderId, String purchaseToken, long purchaseTime) {
        this.sku = sku;
        this.type = type;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * Always empty here; the library returns the signature Google Play sent with the purchase
     * data.
     */
    public String getSignature() {
        return "";
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ", " + orderId + ")";
    }

    /** What queryPurchases returns. */
    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
