/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * A product; only FakeBillingStore.addProduct makes one.
 */
package com.android.billingclient.api;

/**
 * Unlike the library's, which reads Google Play's JSON, this has no getPrice, getTitle or
 * getOriginalJson.
 */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String freeTrialPeriod;
    private final String introductoryPrice;
    private final String description;

    SkuDetails(String sku, String type, long priceAmountMicros, String priceCurrencyCode,
               String freeTrialPeriod, String introductoryPrice, String description) {
        this.sku = sku;
        this.type = type;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.freeTrialPeriod = freeTrialPeriod;
        this.introductoryPrice = introductoryPrice;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    String getType() {
        return type;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** ISO 8601 period such as "P1W" or "P1M"; "" when the product has no trial. */
    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "SkuDetails(" + sku + ", " + type + ", " + priceAmountMicros + " " + priceCurrencyCode + ")";
    }
}
