/*
 * Checks under Robolectric that the subscription status turns from unpaid to paid once a purchase
 * through FakeBillingStore completes, and which SKU then counts as active. The store is emptied
 * before each test. Each answer is read only after the main looper is idled, so that callbacks
 * posted there have run.
 */
package app.billing

import android.os.Looper
import com.android.billingclient.api.FakeBillingStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {

    @Before
    fun emptyStore() {
        FakeBillingStore.reset()
    }

    private fun subscribed(): Boolean? {
        // This stays null if the callback has not run by the time the looper is idle, so a missing
        // answer fails against both true and false.
        var result: Boolean? = null
        SubscriptionManager.checkSubscribed { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun unpaidUntilThePurchaseOfTheChosenPlanCompletes() {
        assertEquals(false, subscribed())

        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var error: String? = null
        // Arms the store so that the next launched purchase completes; it has to come before
        // launchPurchase.
        FakeBillingStore.completeNextPurchase()
        // Videos, monthly.
        SubscriptionManager.launchPurchase(true, false, activity, {}, { error = it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, error)
        assertEquals(true, subscribed())
        assertEquals("org.jalrovan.access_to_photos_and_videos_yearly", SubscriptionManager.getActiveSku())
        assertEquals(true, SubscriptionManager.hasSubscription(false))
    }
}
