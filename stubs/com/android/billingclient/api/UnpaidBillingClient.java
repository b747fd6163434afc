/*
 * Stand-in for the Play Billing Library 1.x (com.android.billingclient.api), written for this
 * project. Google Play is not here, so it answers UNPAID: no purchases, no products, and a purchase
 * flow ends with USER_CANCELED, unless a test itself calls FakeBillingStore.
 * UnpaidBillingClient (not a Play Billing class) is what BillingClient.newBuilder(...).build() gives.
 * Every answer is posted to the main looper, like the library's callbacks; it reads products and
 * purchases from FakeBillingStore, which holds none unless a test adds them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

final class UnpaidBillingClient extends BillingClient {
    private final PurchasesUpdatedListener purchasesListener;
    private volatile boolean ready;

    UnpaidBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        // Reports OK on every call; the library binds to Google Play's billing service, can report
        // a setup error and may later call onBillingServiceDisconnected, which never happens here.
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, FakeBillingStore.purchases(skuType));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final boolean connected = ready;
        final List<Purchase> purchases = connected ? FakeBillingStore.purchases(skuType) : null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(
                        connected ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED, purchases);
            }
        });
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final boolean connected = ready;
        final List<SkuDetails> products = connected
                ? FakeBillingStore.products(params.getSkuType(), params.getSkusList()) : null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(
                        connected ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED, products);
            }
        });
    }

    @Override
    public int launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        // The activity is ignored and no purchase screen opens, where the library shows Google
        // Play's purchase flow.
        post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = FakeBillingStore.completePurchase(params);
                if (purchase == null) {
                    purchasesListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                } else {
                    purchasesListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
                }
            }
        });
        return BillingResponse.OK;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
