/*
 * Function object passed as the price callback: it picks out the yearly subscription's details and
 * writes the formatted price into the fragment's subtitle.
 */
package app.ui.settings

import com.android.billingclient.api.SkuDetails
import kotlinx.android.synthetic.main.fragment_settings.tvSubTitle

// Shows the yearly subscription price in the settings subtitle
internal class PriceUpdateHandler(private val callback: SettingsFragment): (List<SkuDetails>) -> Unit {
    override fun invoke(list: List<SkuDetails>) {
        list.find { it.sku == "org.jalrovan.access_to_photos_yearly" }?.let { info ->
            val price = "${"%.2f".format(info.priceAmountMicros.toDouble() / 1000000)} ${info.priceCurrencyCode}"
            callback.tvSubTitle?.text = "7-DAY FREE TRIAL,\nTHEN ${price}/YEAR"
        }
    }
}
