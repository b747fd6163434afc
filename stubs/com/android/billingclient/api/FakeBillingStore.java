/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * FakeBillingStore (not a Play Billing class) is the one door for TESTS: only a test's own call may
 * add products, own a purchase or let the next purchase flow succeed. No code under src/main calls
 * it. Without those calls the store is empty and every purchase flow is cancelled.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FakeBillingStore {
    private static final List<SkuDetails> PRODUCTS = new ArrayList<SkuDetails>();
    private static final List<Purchase> PURCHASES = new ArrayList<Purchase>();
    private static boolean completeNextPurchase;
    private static int orders;

    private FakeBillingStore() {
    }

    /** Adds a product that querySkuDetailsAsync reports (freeTrialPeriod e.g. "P1W", or ""). */
    public static synchronized SkuDetails addProduct(String skuType, String sku, long priceAmountMicros,
                                                     String priceCurrencyCode, String freeTrialPeriod) {
        SkuDetails product = new SkuDetails(sku, skuType, priceAmountMicros, priceCurrencyCode,
                freeTrialPeriod == null ? "" : freeTrialPeriod, "", "");
        PRODUCTS.add(product);
        return product;
    }

    /** The next launched purchase flow succeeds: it delivers OK with a Purchase of the launched sku, which is then owned. */
    public static synchronized void completeNextPurchase() {
        completeNextPurchase = true;
    }

    /** Back to the unpaid, empty store. */
    public static synchronized void reset() {
        PRODUCTS.clear();
        PURCHASES.clear();
        completeNextPurchase = false;
    }

    static synchronized List<SkuDetails> products(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<SkuDetails>();
        for (SkuDetails product : PRODUCTS) {
            if (Objects.equals(product.getType(), skuType) && skus.contains(product.getSku())) {
                found.add(product);
            }
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String skuType) {
        List<Purchase> found = new ArrayList<Purchase>();
        for (Purchase purchase : PURCHASES) {
            if (Objects.equals(purchase.getType(), skuType)) {
                found.add(purchase);
            }
        }
        return found;
    }

    /** The purchase a launched flow ends with, or null (cancelled) unless completeNextPurchase() was called. */
    static synchronized Purchase completePurchase(BillingFlowParams params) {
        if (!completeNextPurchase) {
            return null;
        }
        completeNextPurchase = false;
        if (params.getOldSku() != null) {
            for (int i = PURCHASES.size() - 1; i >= 0; i--) {
                if (params.getOldSku().equals(PURCHASES.get(i).getSku())) {
                    PURCHASES.remove(i); // the replaced subscription
                }
            }
        }
        Purchase purchase = newPurchase(params.getSku(), params.getSkuType());
        PURCHASES.add(purchase);
        return purchase;
    }

    private static Purchase newPurchase(String sku, String skuType) {
        orders++;
        return new Purchase(sku, skuType, String.format("GPA.0000-0000-0000-%05d", orders),
                "stand-in-token-" + orders, System.currentTimeMillis());
    }
}
