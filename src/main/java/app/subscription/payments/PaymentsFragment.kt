/*
 * Runs the subscription purchase screen. setUpObservers registers a completion callback with
 * SubscriptionManager, fills the view model's price and trial texts from queried SKU details, and
 * observes one-shot LiveData events that start an Intent, launch a purchase or close the screen.
 * After a purchase the callback rechecks subscription state in editor and template fragments found
 * by tag, then calls onPurchaseComplete after a short delay. onPurchaseComplete stops the
 * auto-scroll timer, shows the bottom navigation and navigates back. setUpObservers reads the view
 * model and binding that initBinding assigns.
 */
package app.subscription.payments

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PurchaseLauncher
import app.billing.ServiceUnavailableCallback
import app.billing.SubscriptionManager
import app.edit.main.EditorViewModel
import app.edit.main.SubscriptionFragment
import app.edit.main.ToggleHandler
import app.template.picker.ProUnlockCallback
import app.template.picker.TemplatesFragment
import app.template.picker.TemplatesFragment2
import app.template.picker.UnlockedChangeListener
import app.ui.base.BaseFragment
import app.ui.databinding.PaymentScreenBinding
import app.utils.applySchedulers
import app.utils.getAppCompatActivity
import app.utils.getStringRes
import app.utils.toast
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.jalrovan.BR
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.ui.appmain.MainActivity
import androidx.lifecycle.ViewModelProviders
import java.util.concurrent.TimeUnit

class PaymentsFragment : BaseFragment<PaymentsViewModel, PaymentScreenBinding>() {

    /**
     * Holds the 100 ms auto-scroll interval started at the end of setUpObservers; it is disposed
     * in both onDestroyView and onPurchaseComplete.
     */
    private var billingSubscription: Disposable? = null

    override fun setUpObservers() {

        // A missing arguments bundle or missing key counts as false and hides the top helper view.
        if (arguments?.getBoolean("isFromTemplates") == true) {
            requireView().findViewById<View>(R.id.vTopHelper).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.vTopHelper).visibility = View.GONE
        }

        // A new lambda is added on every setUpObservers call; it captures this fragment and its
        // fragmentManager, so the lookups below run against whatever fragments are attached when
        // it fires.
        SubscriptionManager.pendingCallbacks.add {
            toast(getStringRes(R.string.payments_ok))

            (fragmentManager?.findFragmentByTag(SubscriptionFragment::class.java.name) as? SubscriptionFragment)?.let {
                // isAutoApply is read from this EditorViewModel, and the same view model is
                // wrapped in ToggleHandler for the recheck.
                with(it.viewModel as EditorViewModel) {
                    SubscriptionManager.checkSubscription(isAutoApply, ToggleHandler(this))
                }
            }

            (fragmentManager?.findFragmentByTag(TemplatesFragment::class.java.name) as? TemplatesFragment)
                ?.let { fragment -> SubscriptionManager.checkSubscribed(ProUnlockCallback(fragment)) }

            (fragmentManager?.findFragmentByTag(TemplatesFragment2::class.java.name) as? TemplatesFragment2)
                ?.let { fragment -> SubscriptionManager.checkSubscribed(UnlockedChangeListener(fragment)) }

            // Above KitKat the screen closes after 500 ms, otherwise after one second; onError
            // also calls onPurchaseComplete, so the screen closes even if the timer fails.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .applySchedulers()
                    .subscribeBy(onError = { onPurchaseComplete() }, onNext = { onPurchaseComplete() })
            } else {
                Observable.timer(1, TimeUnit.SECONDS)
                    .applySchedulers()
                    .subscribeBy(onError = { onPurchaseComplete() }, onNext = { onPurchaseComplete() })
            }
        }

        val vm = viewModel

        // The loop writes all label and trial pairs before any LiveData is set, so the when blocks
        // below see every SKU in this result; an SKU not listed leaves its pair at its previous
        // value.
        SubscriptionManager.querySubscriptions { result ->

            for (item in result) {
                // For example, 4990000 / 1000000.0 = 4.99, formatted as "4.99" plus the currency
                // code. Two decimals follow the default locale.
                val gotPrice = item.priceAmountMicros / 1000000.0
                val formattedPrice = String.format("%.2f", gotPrice) + " " + item.priceCurrencyCode
                // SKUs are matched by exact id; monthly labels get "/month" and yearly ones
                // "/year", so 4990000 micros in USD becomes "4.99 USD/month".
                when (item.sku) {
                    "org.jalrovan.access_to_photos" -> {
                        vm.photosMonthlyLabel = formattedPrice + "/month"
                        vm.photosMonthlyTrial = vm.trialDescription(item)
                    }
                    "org.jalrovan.access_to_photos_and_videos" -> {
                        vm.videosMonthlyLabel = formattedPrice + "/month"
                        vm.videosMonthlyTrial = vm.trialDescription(item)
                    }
                    "org.jalrovan.access_to_photos_yearly" -> {
                        vm.photosYearlyLabel = formattedPrice + "/year"
                        vm.photosYearlyTrial = vm.trialDescription(item)
                    }
                    "org.jalrovan.access_to_photos_and_videos_yearly" -> {
                        vm.videosYearlyLabel = formattedPrice + "/year"
                        vm.videosYearlyTrial = vm.trialDescription(item)
                    }
                }
            }

            // Configure view

            vm.videosMonthlyPrice.setValue(vm.videosMonthlyLabel)
            // Only the video plans have their own price LiveData; photo labels reach the view
            // model's LiveData only through priceText below.
            vm.videosYearlyPrice.setValue(vm.videosYearlyLabel)

            // With the default flags, photosOnly false and monthlyPlan true, this picks
            // videosMonthlyLabel; a null flag matches no branch and gives an empty string.
            vm.priceText.setValue(
                when {
                    vm.photosOnly.value == true && vm.monthlyPlan.value == true ->
                        vm.photosMonthlyLabel
                    vm.photosOnly.value == false && vm.monthlyPlan.value == true ->
                        vm.videosMonthlyLabel
                    vm.photosOnly.value == true && vm.monthlyPlan.value == false ->
                        vm.photosYearlyLabel
                    vm.photosOnly.value == false && vm.monthlyPlan.value == false ->
                        vm.videosYearlyLabel
                    else -> ""
                }
            )

            // Uses the same flag selection as priceText, but picks the trial text for the chosen
            // plan.
            vm.buttonLabel.setValue(
                when {
                    vm.photosOnly.value == true && vm.monthlyPlan.value == true ->
                        vm.photosMonthlyTrial
                    vm.photosOnly.value == false && vm.monthlyPlan.value == true ->
                        vm.videosMonthlyTrial
                    vm.photosOnly.value == true && vm.monthlyPlan.value == false ->
                        vm.photosYearlyTrial
                    vm.photosOnly.value == false && vm.monthlyPlan.value == false ->
                        vm.videosYearlyTrial
                    else -> ""
                }
            )
        }

        // The observer ignores its argument, reads the current value and starts the Intent that
        // take() yields; a null from take() starts nothing.
        viewModel.purchaseIntent.observe(viewLifecycleOwner, Observer {
            viewModel.purchaseIntent.value?.take()?.let { it1 -> getAppCompatActivity().startActivity(it1) }
        })

        // Any Throwable from onPurchaseComplete is printed and not propagated.
        viewModel.purchaseCompleted.observe(viewLifecycleOwner, Observer {
            viewModel.purchaseCompleted.value?.take()?.let {
                try {
                    onPurchaseComplete()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })

        viewModel.billingStatus.observe(viewLifecycleOwner, Observer {

            // The pair's first value means monthly and its second means video: (true, false)
            // launches a monthly photo plan, (false, true) a yearly video plan.
            viewModel.billingStatus.value?.take()?.let { it1 ->
                val isYearly = !it1.first
                val isVideo = it1.second
                val activityRef = getAppCompatActivity()
                // The success callback does nothing; errors, including those passed to
                // ServiceUnavailableCallback, are shown as a toast.
                val callbackOk = {}
                val callbackError: (String) -> Unit = { message -> toast(message) }

                // When the client is not ready, the same five arguments are wrapped in
                // PurchaseLauncher and passed to connectBilling along with callbackError.
                if (SubscriptionManager.mBillingClient.isReady) {
                    SubscriptionManager.launchPurchase(
                        isYearly,
                        isVideo,
                        activityRef,
                        callbackOk,
                        callbackError
                    )
                } else {
                    SubscriptionManager.connectBilling(
                        PurchaseLauncher(
                            isYearly,
                            isVideo,
                            activityRef,
                            callbackOk,
                            callbackError
                        ),
                        ServiceUnavailableCallback(callbackError)
                    )
                }

            }

        })

        // Logged with no parameters each time the observers are set up.
        FirebaseAnalytics.getInstance(App.appContext).logEvent("open_payments", null)

        val tvStartTrial = requireView().findViewById<TextView>(R.id.tvStartTrialBtn)
        val multSpanText = SpannableStringBuilder()

        // Three coloured spans build one label, black "Start", white " 7 Day Free Trial " and
        // black "To Subscribe"; the spaces sit inside the middle span so the words stay apart.
        multSpanText.inSpans(ForegroundColorSpan(ContextCompat.getColor(App.appContext, R.color.black))) { append("Start") }
        multSpanText.inSpans(ForegroundColorSpan(ContextCompat.getColor(App.appContext, R.color.white))) { append(" 7 Day Free Trial ") }
        multSpanText.inSpans(ForegroundColorSpan(ContextCompat.getColor(App.appContext, R.color.black))) { append("To Subscribe") }

        tvStartTrial.text = multSpanText

        val rvSubItems = requireView().findViewById<RecyclerView>(R.id.rvSubItems)

        // Only the second item is a video, with isPhoto false and a raw resource; the other items
        // set photoId, and their unused id fields keep the 0 default.
        val subItems = listOf(
            SubAdItem("Beautiful Presets", photoId = R.drawable.sub1),
            SubAdItem("Stunning Video Edits", isPhoto = false, videoId = R.raw.lush),
            SubAdItem("130+ Templates", photoId = R.drawable.sub3),
            SubAdItem("Vintage Frames", photoId = R.drawable.sub5),
            SubAdItem("Classic Subtitles", photoId = R.drawable.sub6),
            SubAdItem("Dusty Textures", photoId = R.drawable.sub7)
        )

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Sets the prefetch count to the list size, six.
        layoutManager.initialPrefetchItemCount = subItems.count()
        rvSubItems.layoutManager = layoutManager
        rvSubItems.adapter = VideoAdapter(subItems, requireContext())

        // Keeps the feature list scrolling while the screen is shown
        billingSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each tick scrolls 20 px to the right, about 200 px per second; the list is
                // looked up again on every tick, and nothing happens once view is null.
                view?.findViewById<RecyclerView>(R.id.rvSubItems)?.smoothScrollBy(20, 0)
            }
    }

    override fun initBinding() {
        // The view model is scoped to this fragment, so the stored labels last as long as the
        // fragment does.
        viewModel = ViewModelProviders.of(this).get(PaymentsViewModel::class.java) as PaymentsViewModel
        // The layout is inflated without attaching it to mViewGroup; rootView then stores its root
        // for the base class.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_payments, mViewGroup, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        // With a lifecycle owner set, the layout can observe the view model's LiveData fields.
        binding.setLifecycleOwner(this)
        rootView = binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the scroll timer, which would otherwise keep firing after the view is gone.
        billingSubscription?.dispose()
        // The feature list shares one player, which would otherwise go on after the screen.
        (view?.findViewById<RecyclerView>(R.id.rvSubItems)?.adapter as? VideoAdapter)?.mediaPlayer?.release()
    }

    /**
     * Both the delayed timer and the purchaseCompleted event call this method; disposing an
     * already disposed subscription has no effect.
     */
    private fun onPurchaseComplete() {
        billingSubscription?.dispose()

        (activity as? MainActivity)?.setBottomNavVisible(true)

        navigateBack()
    }

}
