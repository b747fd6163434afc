/*
 * Drives MainActivity through the paywall, a template purchase, settings, the introduction and the
 * shop. Products and purchase outcomes are set through FakeBillingStore. Before each test, the
 * store, SubscriptionManager's pending callbacks and the Realm are cleared, and after each test
 * RxJavaPlugins is reset, so the subscribe hook one test installs does not carry over. The helpers
 * work on the fragment in vgFragmentPlaceholder and idle the looper after every tap or navigation,
 * so screen changes are done before the next check.
 */
package org.jalrovan.presentation.ui.appmain

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.billing.SubscriptionManager
import app.export.task.GalleryFragment
import app.export.task.LimitedOfferFragment
import app.shop.ui.ShopFragment
import app.subscription.payments.PaymentsFragment
import app.subscription.payments.VideoAdapter
import app.template.picker.TemplatesFragment
import app.template.picker.TemplatesFragment2
import app.ui.introduction.IntroFeatureFragment
import app.ui.settings.SettingsFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.FakeBillingStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import org.jalrovan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * A getter, so every use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun start() {
        FakeBillingStore.reset()
        // pendingCallbacks outlives a single test, so a callback left by one test would otherwise
        // run in the next.
        SubscriptionManager.pendingCallbacks.clear()
        Realm.deleteRealm(Realm.getDefaultConfiguration())
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun launch(skipIntro: Boolean = true): MainActivity {
        // With skipIntro false the preferences are left as they are, so repeated launches in one
        // test see what earlier launches wrote.
        if (skipIntro) app.getSharedPreferences("AppPrefs", 0).edit().putBoolean("introductionCocoaRose", true).putBoolean("adKey", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        return activity
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Throws if no fragment sits in the placeholder.
     */
    private fun MainActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)!!

    private fun MainActivity.tap(id: Int) {
        // Looks the view up only inside the current screen, not the whole activity.
        screen().requireView().findViewById<View>(id).performClick()
        settle()
    }

    private fun MainActivity.text(id: Int) = screen().requireView().findViewById<TextView>(id).text.toString()

    private fun MainActivity.navigate(item: Int) {
        findViewById<BottomNavigationView>(ViewIds.vgNavigation).selectedItemId = item
        settle()
    }

    private fun MainActivity.navigationShown() = findViewById<View>(ViewIds.vgNavigation).visibility == View.VISIBLE

    @Test
    fun thePaywallShowsTheStorePricesAndNoneWhenTheStoreIsEmpty() {
        val activity = launch()
        activity.openTemplates()
        settle()
        assertTrue(activity.screen() is PaymentsFragment)
        // With an empty store, both price buttons show empty text.
        assertEquals("" to "", activity.text(ViewIds.tvMonthlyBtn) to activity.text(ViewIds.tvYearlyBtn))
        for ((link, page) in listOf(ViewIds.tvPrivacyPolicy to "privacy-policy", ViewIds.tvTermOfUse to "terms-of-use")) {
            activity.tap(link)
            // nextStartedActivity removes the intent it returns, so each link checks its own
            // intent.
            assertTrue(shadowOf(app).nextStartedActivity.dataString!!.endsWith("/pages/$page"))
        }
        // The player is taken before closing, because afterwards the screen is no longer the
        // paywall.
        val player = (activity.screen().requireView().findViewById<RecyclerView>(ViewIds.rvSubItems).adapter as VideoAdapter).mediaPlayer
        activity.tap(ViewIds.ivCloseBtn)
        // END means the adapter released the player when the paywall closed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertTrue(activity.screen() is GalleryFragment)
        assertTrue(activity.navigationShown())

        // Prices are in micro-units, so 4_990_000 is 4.99. The period P1W is one week, shown below
        // as a 7-day trial.
        FakeBillingStore.addProduct(BillingClient.SkuType.SUBS, "org.jalrovan.access_to_photos_and_videos", 4_990_000, "USD", "P1W")
        FakeBillingStore.addProduct(BillingClient.SkuType.SUBS, "org.jalrovan.access_to_photos_and_videos_yearly", 29_990_000, "USD", "")
        activity.openTemplates()
        settle()
        assertEquals("4.99 USD/month" to "29.99 USD/year", activity.text(ViewIds.tvMonthlyBtn) to activity.text(ViewIds.tvYearlyBtn))
        assertEquals("Get a 7-day free trial, then pay", activity.text(ViewIds.tvAddText1))
        activity.tap(ViewIds.tvYearlyBtn)
        assertEquals("Get a 1 month free trial, then pay", activity.text(ViewIds.tvAddText1))
    }

    @Test
    fun aCompletedPurchaseUnlocksTheLockedTemplateAndRunsEachCallbackOnce() {
        val activity = launch()
        activity.navigate(R.id.nav_templates)
        val thumbnails = activity.screen().requireView().findViewById<RecyclerView>(ViewIds.rvTemplates)
        fun thumbnail(position: Int) = thumbnails.findViewHolderForAdapterPosition(position)!!.itemView
        // Index of the first thumbnail with a visible lock. findViewHolderForAdapterPosition only
        // returns rows that have been laid out, so the !! fails for any other row.
        val locked = (0 until thumbnails.adapter!!.itemCount).first { thumbnail(it).findViewById<View>(ViewIds.ivLockIcon).visibility == View.VISIBLE }
        thumbnail(locked).findViewById<View>(ViewIds.ivTemplateIcon).performClick()
        settle()
        assertTrue(activity.screen() is PaymentsFragment)

        var runs = 0
        // Counts how often pending callbacks run.
        SubscriptionManager.pendingCallbacks.add { runs++ }
        // Makes the next purchase launched succeed.
        FakeBillingStore.completeNextPurchase()
        activity.tap(ViewIds.tvStartTrialBtn)
        // The paywall closes 500 ms after the purchase.
        repeat(100) { if (activity.screen() is PaymentsFragment) Thread.sleep(50).also { settle() } }
        assertTrue(activity.screen() is TemplatesFragment2)
        // The pending callback ran once for the purchase.
        assertEquals(1, runs)
        assertEquals(activity.getString(R.string.payments_ok), ShadowToast.getTextOfLatestToast())
        assertTrue(thumbnail(locked).findViewById<View>(ViewIds.ivLockIcon).visibility != View.VISIBLE)

        FakeBillingStore.completeNextPurchase()
        // A second successful purchase leaves runs at 1, so callbacks are dropped once they have
        // run.
        SubscriptionManager.launchPurchase(false, true, activity, {}, {})
        settle()
        assertEquals(1, runs)
        thumbnail(locked).findViewById<View>(ViewIds.ivTemplateIcon).performClick()
        settle()
        // The template is unlocked now, so a tap opens the editor instead of the paywall.
        assertTrue(activity.screen() is TemplatesFragment)
    }

    @Test
    fun eachSettingsRowStartsItsIntent() {
        FakeBillingStore.addProduct(BillingClient.SkuType.SUBS, "org.jalrovan.access_to_photos_yearly", 19_990_000, "USD", "P1W")
        val activity = launch()
        activity.navigate(R.id.nav_settings)
        // The yearly photos product's price and one-week trial fill the subtitle.
        assertEquals("7-DAY FREE TRIAL,\nTHEN 19.99 USD/YEAR", activity.text(ViewIds.tvSubTitle))
        assertTrue(activity.text(ViewIds.tvVersionNumber).isNotEmpty())

        fun started(row: Int): Intent {
            activity.tap(row)
            return shadowOf(app).nextStartedActivity
        }
        for (row in listOf(ViewIds.tvRateUs, ViewIds.ivRateUsNext)) {
            // Each row has a text and an icon, and both must start the same intent.
            assertEquals("market://details?id=${app.packageName}", started(row).dataString)
        }
        for (row in listOf(ViewIds.tvShareToFriends, ViewIds.ivShareToFriends)) {
            // The share is wrapped in a chooser, so the actual intent is in EXTRA_INTENT.
            val share = started(row).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/"))
        }
        for (row in listOf(ViewIds.tvFindUs, ViewIds.ivFindUs)) {
            assertEquals("http://instagram.com/exampleaccount", started(row).dataString)
        }
        for (row in listOf(ViewIds.tvReachUs, ViewIds.ivReachUs)) {
            val mail = started(row).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        }
        activity.tap(ViewIds.vgSubscriptions)
        assertTrue(activity.screen() is PaymentsFragment)
    }

    @Test
    fun theIntroductionShowsOnFirstStartAndTheOfferOnTheSecondOnly() {
        val first = launch(skipIntro = false)
        assertTrue(first.screen() is IntroFeatureFragment)
        assertTrue(!first.navigationShown())
        // A real touch where the gallery's "+" lies goes to the introduction on top, not to the picker.
        val plus = first.supportFragmentManager.findFragmentByTag(GalleryFragment::class.java.name)!!.requireView().findViewById<View>(ViewIds.ivAddToGallery)
        val at = IntArray(2).also { plus.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the centre of the gallery's plus button, in window coordinates,
            // sent through the activity as a real touch would be.
            first.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + plus.width / 2f, at[1] + plus.height / 2f, 0))
        }
        settle()
        // No activity was started for a result, so the picker did not open.
        assertNull(shadowOf(first).nextStartedActivityForResult)
        first.tap(ViewIds.tvOkBtn)
        assertTrue(first.screen() is GalleryFragment)
        assertTrue(first.navigationShown())

        val second = launch(skipIntro = false)
        // The second start shows the offer and hides navigation, as the first start does with the
        // introduction.
        assertTrue(second.screen() is LimitedOfferFragment)
        assertTrue(!second.navigationShown())
        second.tap(ViewIds.ivCloseOfferBtn)
        assertTrue(second.screen() is GalleryFragment)
        assertTrue(second.navigationShown())

        // From the third start on, the gallery comes first.
        assertTrue(launch(skipIntro = false).screen() is GalleryFragment)
    }

    @Test
    fun theShopButtonOpensTheStoreAndItsCarouselStopsWhenTheScreenGoes() {
        val intervals = mutableListOf<Disposable>()
        // Records the observer of every ObservableInterval subscription and passes it on
        // unchanged.
        RxJavaPlugins.setOnObservableSubscribe { source, observer ->
            if (source is ObservableInterval) intervals += observer as Disposable
            observer
        }
        val activity = launch()
        activity.navigate(R.id.nav_shop)
        assertTrue(activity.screen() is ShopFragment)
        // Exactly one interval is running while the shop is shown.
        assertEquals(listOf(false), intervals.map { it.isDisposed })
        activity.tap(ViewIds.tvOkBtn)
        assertEquals("https://www.store.example/", shadowOf(app).nextStartedActivity.dataString)
        activity.navigate(R.id.nav_settings)
        // Leaving the shop disposed that interval.
        assertEquals(listOf(true), intervals.map { it.isDisposed })
    }
}
