/*
 * Wraps the Play Billing client in a single shared object that starts subscription purchases,
 * reports whether the user already holds one of the app's four subscription products, and lists
 * those products' store details. Callers must call initBillingClient first to build the client.
 * After that, they either call connectBilling directly or go through the fetch/check helpers,
 * which connect on demand. Purchases flow two ways: launchPurchase opens the store flow and
 * reports only whether it launched, while purchaseListener receives the finished purchases later,
 * logs them, requests their details and drains pendingCallbacks. The status queries read the
 * client's locally cached purchases synchronously and keep only the four known product ids.
 */
package app.billing

import android.app.Activity
import android.os.Bundle
import app.utils.getStringRes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

/**
 * Being a Kotlin object, there is exactly one client and one pendingCallbacks list for the whole
 * process, and every method below works on that same state.
 */
object SubscriptionManager {

    /**
     * These four product ids are the only purchases any filter in this object accepts; a purchase
     * with any other sku is ignored everywhere.
     */
    private const val SKU_ACCESS_TO_PHOTOS = "org.jalrovan.access_to_photos"
    private const val SKU_ACCESS_TO_PHOTOS_AND_VIDEOS = "org.jalrovan.access_to_photos_and_videos"
    private const val SKU_ACCESS_TO_PHOTOS_YEARLY = "org.jalrovan.access_to_photos_yearly"
    private const val SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY = "org.jalrovan.access_to_photos_and_videos_yearly"

    // Core references
    lateinit var mBillingClient: BillingClient
    /**
     * Callers queue work here. purchaseListener runs every entry and then empties the list after
     * handling a matching purchase, so each entry runs at most once.
     */
    val pendingCallbacks = mutableListOf<() -> Unit>()

    /**
     * Builds and opens the store's subscription flow, then calls exactly one of onSuccess or
     * onError, synchronously, from the response code of the launch. OK only means the flow opened;
     * the completed purchase is delivered later to purchaseListener. mBillingClient is lateinit,
     * so calling this before initBillingClient throws UninitializedPropertyAccessException.
     */
    fun launchPurchase(
        subscribedVideos: Boolean,
        subscribedYearly: Boolean,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Maps the chosen sku to the label sent with the try_payment event; any sku outside the
        // four gives "none".
        fun logAnalyticsEvent(sku: String) {
            val eventName = "try_payment"
            val bundle = Bundle().apply {
                val subscriptionType = when (sku) {
                    SKU_ACCESS_TO_PHOTOS -> "photo_monthly"
                    SKU_ACCESS_TO_PHOTOS_YEARLY -> "photo_annually"
                    SKU_ACCESS_TO_PHOTOS_AND_VIDEOS -> "photo_video_monthly"
                    SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY -> "photo_video_annually"
                    else -> "none"
                }
                putString("subscription_type", subscriptionType)

            }
            FirebaseAnalytics.getInstance(App.getAppContext())
                .logEvent(eventName, bundle)

        }

        var ResponseCode = BillingClient.BillingResponse.SERVICE_DISCONNECTED
        val skuToSubscribe = if (subscribedVideos) {
            if (subscribedYearly) {
                SKU_ACCESS_TO_PHOTOS_AND_VIDEOS
            } else {
                SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY
            }
        } else {
            if (subscribedYearly) {
                SKU_ACCESS_TO_PHOTOS
            } else {
                SKU_ACCESS_TO_PHOTOS_YEARLY
            }
        }
        logAnalyticsEvent(skuToSubscribe)
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, _ -> }
        // queryPurchases answers synchronously from the client's cache. A null result or null
        // purchase list short-circuits the safe-call chain and leaves activeSkus empty.
        var subscriptionResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val activeSkus = mutableListOf<String>()

        subscriptionResult
            ?.purchasesList
            ?.filter { it.sku == SKU_ACCESS_TO_PHOTOS || it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS || it.sku == SKU_ACCESS_TO_PHOTOS_YEARLY ||it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY }
            ?.forEach { activeSkus.add(it.sku) }
        with(BillingFlowParams.newBuilder()) {

            // With no current subscription, a plain purchase is built. Otherwise the last active
            // sku is passed as the old sku so the store treats this as a change. For example,
            // active [photos] plus a chosen photos_and_videos gives addOldSku(photos).
            if (activeSkus.isEmpty()) {
                setSku(skuToSubscribe).setType(BillingClient.SkuType.SUBS).build()
            } else {
                /*If the user had a subscription and now is upgrading or changing it we
                  need to pass the old sub in the builder
                * */
                setSku(skuToSubscribe)
                    .addOldSku(activeSkus.last())
                    .setType(BillingClient.SkuType.SUBS)
                    .build()

            }
        }.let {
            // In this API the launch returns an Int from BillingResponse, and the when below
            // switches on it.
            ResponseCode = mBillingClient.launchBillingFlow(activity, it)
        }


        // Each failure code turns into its own localized message through getStringRes. Any code
        // not listed, as well as ERROR, falls back to the default error text, so onError always
        // receives a string.
        when (ResponseCode) {
            BillingClient.BillingResponse.FEATURE_NOT_SUPPORTED -> {
                onError(getStringRes(R.string.payments_error_feature_not_supported))
            }
            BillingClient.BillingResponse.SERVICE_DISCONNECTED -> {
                onError(getStringRes(R.string.payments_error_service_disconnected))
            }
            BillingClient.BillingResponse.BILLING_UNAVAILABLE -> {
                onError(getStringRes(R.string.paymets_error_billing_not_supported))
            }
            BillingClient.BillingResponse.ITEM_UNAVAILABLE -> {
                onError(getStringRes(R.string.paymets_error_product_is_unavailable))
            }
            BillingClient.BillingResponse.ERROR -> {
                onError(getStringRes(R.string.paymets_error_default_error))
            }
            BillingClient.BillingResponse.ITEM_ALREADY_OWNED -> {
                onError(getStringRes(R.string.paymets_error_product_owned))
            }
            BillingClient.BillingResponse.SERVICE_UNAVAILABLE -> {
                onError(getStringRes(R.string.paymets_error_no_internet))
            }
            BillingClient.BillingResponse.USER_CANCELED -> {
                onError(getStringRes(R.string.payments_error_cancelled_by_user))
            }
            BillingClient.BillingResponse.OK -> {
                onSuccess()
            }
            else -> {
                onError(getStringRes(R.string.paymets_error_default_error))
            }
        }
    }

    // Initializar el Purchase UpdateListener que se encarga de manejar la suscripcion en Segundo Plano
    private val purchaseListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { responseCode, purchases ->
            when {
                (responseCode == BillingClient.BillingResponse.OK) && (purchases != null) -> {

                    // Builds the success_payment event, labelling the sku the same way as
                    // logAnalyticsEvent does.
                    fun analyticsLogSuccessfulSubscription(sku: String) {
                        val eventName = "success_payment"
                        val bundle = Bundle().apply {
                            val subscriptionType = when (sku) {
                                SKU_ACCESS_TO_PHOTOS -> "photo_monthly"
                                SKU_ACCESS_TO_PHOTOS_YEARLY -> "photo_annually"
                                SKU_ACCESS_TO_PHOTOS_AND_VIDEOS -> "photo_video_monthly"
                                SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY -> "photo_video_annually"
                                else -> "none"
                            }
                            putString("subscription_type", subscriptionType)
                        }
                        FirebaseAnalytics.getInstance(App.getAppContext())
                            .logEvent(eventName, bundle)
                    }

                    // This branch runs only for OK with a non-null list; an OK with null purchases
                    // falls to the empty else branch.
                    for (purchase in purchases) //Loop through the available purchases, when more thant 1
                    {
                        if ((purchase.sku == SKU_ACCESS_TO_PHOTOS) || (purchase.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS) || (purchase.sku == SKU_ACCESS_TO_PHOTOS_YEARLY) || (purchase.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY)) { //Filter the Skus that are from our app.
                            analyticsLogSuccessfulSubscription(purchase.sku)
                            // Each matching purchase gets its own tracker, which is handed to
                            // PurchaseUpdateListener as the callback for the asynchronous details
                            // query. The loop does not wait for that answer.
                            val tracker = SubscriptionTracker(purchase)
                            val skuList = listOf(purchase.sku)
                            val params =
                                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                            mBillingClient.querySkuDetailsAsync(
                                params.build(), app.billing.PurchaseUpdateListener(tracker)) //Here we query the Service to get the info about the SKU.
                            // The list is cleared after the first matching purchase, so when one
                            // batch holds several matches, the queued callbacks run only for the
                            // first of them.
                            pendingCallbacks.forEach { it() } //After we finish with the purchase we call the pending callbacks.
                            pendingCallbacks.clear()


                        }
                    }
                }
                // A cancel, like any other error code, is ignored here, and pendingCallbacks stay
                // queued for a later successful purchase.
                responseCode == BillingClient.BillingResponse.USER_CANCELED -> {
                }
                else -> {

                }
            }
        }
    /**
     * Only builds the client and attaches purchaseListener; no connection is opened until
     * connectBilling runs. Calling it again replaces the client that every other method uses.
     */
    fun initBillingClient() {
        val context = App.getAppContext()
// Initialize the BillingClient on our Object SubscriptionManager
// Must pass the context and the Purchase Update Listener
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(purchaseListener)
            .build()
    }

    /**
     * Requests store details for all four skus in one asynchronous query. The callback runs on the
     * client's answer and never receives null.
     */
    fun querySubscriptions(callback: (List<SkuDetails>) -> Unit) {

        fun logInfo(message: () -> String) {

            message.invoke()
        }


// Query details of subscription products
        val skuList =
            listOf(SKU_ACCESS_TO_PHOTOS, SKU_ACCESS_TO_PHOTOS_AND_VIDEOS, SKU_ACCESS_TO_PHOTOS_YEARLY, SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY)
// Create the Params object needed for the query
// Note that we are looking at SUBS skuType
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS).build()
        mBillingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
            skuDetailsList?.forEach {
                it?.let {
                    logInfo { "Purchase : ${it.description}\n${it.introductoryPrice}" }
                }
            }

            // A null or empty list is replaced with emptyList(), so callers can iterate without
            // null checks.
            callback(skuDetailsList.takeIf { it.isNullOrEmpty() != true } ?: emptyList())

        }
    }


    /**
     * Uses the client at once when it is ready; otherwise it connects first. If the connection is
     * lost, the callback gets "", which is also what getActiveSku returns when there is no match.
     */
    fun fetchActiveSku(callback: (String) -> Unit) {
        if (mBillingClient.isReady) {
            callback(getActiveSku())
        } else {
            connectBilling({
                callback(getActiveSku())
            }, {
                callback("")
            })
        }
    }

    /**
     * Returns true when any cached purchase has one of the four skus. An empty or null purchase
     * list gives false.
     */
    fun isSubscribed(): Boolean {
        //Here we see the list of active Purchases/Subscriptions
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, _ -> }
        var subscriptionResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        var subscribed = false

        subscriptionResult
            ?.purchasesList
            ?.filter { it.sku == SKU_ACCESS_TO_PHOTOS || it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS || it.sku == SKU_ACCESS_TO_PHOTOS_YEARLY ||it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY }
            ?.forEach {
                subscribed = true
            }

        return subscribed

    }

    /**
     * Adapts two lambdas to the client's state listener. onSetupFinished runs for every setup
     * result code, success or not, because responseCode is not examined.
     */
    fun connectBilling(onSetupFinished: () -> Unit, onDesconected: () -> Unit) {
        val listener = object : com.android.billingclient.api.BillingClientStateListener {

            override fun onBillingServiceDisconnected() = onDesconected()

            override fun onBillingSetupFinished(responseCode: Int) = onSetupFinished()

        }

        mBillingClient.startConnection(listener)
    }

    /**
     * Follows the same ready-or-connect pattern as fetchActiveSku, answering with hasSubscription;
     * a lost connection answers false.
     */
    fun checkSubscription(subscribedVideos: Boolean, callback: (Boolean) -> Unit) {

        if (mBillingClient.isReady) {
            callback(hasSubscription(subscribedVideos))
        } else {
            connectBilling(
                onSetupFinished = {
                    callback(hasSubscription(subscribedVideos))
                },
                onDesconected = {
                    callback(false)
                }
            )
        }
    }

    /**
     * Like checkSubscription, but answers with isSubscribed, which accepts all four skus.
     */
    fun checkSubscribed(callback: (Boolean) -> Unit) {

        if (mBillingClient.isReady) {
            callback(isSubscribed())
        } else {
            connectBilling(
                onSetupFinished = {
                    callback(isSubscribed())
                },
                onDesconected = {
                    callback(false)
                }
            )
        }
    }

    /**
     * fold keeps only the last element, so the result is the last matching sku in cache order. For
     * example, [photos, photos_and_videos] gives photos_and_videos, and no match or a null result
     * gives "".
     */
    fun getActiveSku(): String {
        //Here we see the list of active Purchases/Subscriptions
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, _ -> }
        return mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)?.purchasesList?.filter {
            when (it.sku) {
                SKU_ACCESS_TO_PHOTOS, SKU_ACCESS_TO_PHOTOS_AND_VIDEOS, SKU_ACCESS_TO_PHOTOS_YEARLY, SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY -> true
                else -> false
            }
        }?.map { it.sku }?.fold("") { acc, s -> s }
                ?: ""
    }


    /**
     * Works like isSubscribed, except that subscribedVideos selects which set of skus counts. It
     * returns true as soon as at least one cached purchase falls in that set.
     */
    fun hasSubscription(subscribedVideos: Boolean): Boolean {
        //Here we see the list of active Purchases/Subscriptions
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, _ -> }
        var subscriptionResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        var subscribed = false

        subscriptionResult
            ?.purchasesList
            ?.filter {
                if(subscribedVideos) {it.sku == SKU_ACCESS_TO_PHOTOS || it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS || it.sku == SKU_ACCESS_TO_PHOTOS_YEARLY || it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY}
                else {it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS || it.sku == SKU_ACCESS_TO_PHOTOS_AND_VIDEOS_YEARLY} }
            ?.forEach {
                subscribed = true
            }

        return subscribed

    }

}
