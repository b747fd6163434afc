/*
 * Holds the payment screen's state: LiveData flags for plan type and period, price and button
 * texts that the fragment pushes in after querying SKUs, plain per-SKU strings it fills before
 * choosing among them, and OneShot events for intents, purchase requests and completion.
 */
package app.subscription.payments

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.ui.rx.OneShot
import com.android.billingclient.api.SkuDetails

class PaymentsViewModel : BaseViewModel() {

    val photosOnly = MutableLiveData<Boolean>().apply { value = false }

    val monthlyPlan = MutableLiveData<Boolean>().apply { value = true }

    val priceText = MutableLiveData<String>().apply { value = "" }

    val videosMonthlyPrice = MutableLiveData<String>().apply { value = "" }

    val videosYearlyPrice = MutableLiveData<String>().apply { value = "" }

    val buttonLabel = MutableLiveData<String>().apply { value = "Start your 7-day free trial" }

    var videosMonthlyLabel = ""
    var photosMonthlyLabel = ""
    var videosYearlyLabel = ""
    var photosYearlyLabel = ""

    var videosMonthlyTrial = ""
    var photosMonthlyTrial = ""
    var videosYearlyTrial = ""
    var photosYearlyTrial = ""

    val purchaseIntent = MutableLiveData<OneShot<Intent>>()
    val billingStatus = MutableLiveData<OneShot<Pair<Boolean, Boolean>>>()
    val purchaseCompleted = MutableLiveData<OneShot<Unit>>()

    /**
     * Only the ISO 8601 period P1W gets the 7-day text; every other value, including an empty one,
     * gets the 1 month text.
     */
    fun trialDescription(item: SkuDetails) = when {
        item.freeTrialPeriod == "P1W" -> "Get a 7-day free trial, then pay"
        else -> "Get a 1 month free trial, then pay"
    }

}
