/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * What launchBillingFlow is asked to buy.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    private final String sku;
    private final String skuType;
    private final String oldSku;

    private BillingFlowParams(String sku, String skuType, String oldSku) {
        this.sku = sku;
        this.skuType = skuType;
        this.oldSku = oldSku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    /** The subscription being replaced (upgrade or downgrade), or null. */
    public String getOldSku() {
        return oldSku;
    }

    public static class Builder {
        private String sku;
        private String skuType;
        private String oldSku;

        private Builder() {
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        /**
         * Each call here replaces the one kept old sku; the library's addOldSku adds it to a list.
         */
        public Builder addOldSku(String oldSku) {
            this.oldSku = oldSku;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku, skuType, oldSku);
        }
    }
}
