/*
 * Settings screen where each text row and its icon open the same external action: the store
 * listing, a share sheet, a social profile or an email chooser. The subscriptions row asks
 * MainActivity to show templates. On every resume the subtitle is refreshed. A subscribed user
 * sees a fixed message; otherwise the subscription list is queried and PriceUpdateHandler fills in
 * the yearly price.
 */
package app.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.billing.SubscriptionManager
import app.ui.base.BaseFragment
import app.ui.base.NameViewModel
import app.ui.databinding.MainFragmentBinding
import app.utils.getAppCompatActivity
import kotlinx.android.synthetic.main.fragment_settings.*
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.MainActivity

class SettingsFragment : BaseFragment<NameViewModel, MainFragmentBinding>() {
    override fun setUpObservers() {
        tvRateUs.setOnClickListener {
            openPlayStore()
        }

        tvShareToFriends.setOnClickListener {
            shareApp()
        }

        tvFindUs.setOnClickListener {
            openInstagram()
        }

        tvReachUs.setOnClickListener {
            sendEmail()
        }

        ivRateUsNext.setOnClickListener {
            openPlayStore()
        }

        ivShareToFriends.setOnClickListener {
            shareApp()
        }

        ivFindUs.setOnClickListener {
            openInstagram()
        }

        ivReachUs.setOnClickListener {
            sendEmail()
        }

        // The cast is unchecked and throws if the host is not MainActivity.
        vgSubscriptions.setOnClickListener {
            (getAppCompatActivity() as MainActivity).openTemplates()
        }

        tvVersionNumber.text = "v1.02.07.0"
    }

    override fun initBinding() {
        // 1 is the layout's binding variable id for the view model
        initViewDataBinding(
            R.layout.fragment_settings,
            NameViewModel::class.java,
            1
        )
    }

    override fun onResume() {
        super.onResume()

        // Both results arrive in callbacks that may run after the view is gone, hence the safe
        // calls on tvSubTitle.
        SubscriptionManager.checkSubscribed { isSubscribed ->
            if (isSubscribed) {
                tvSubTitle?.text = "YOU ARE CURRENTLY SUBSCRIBED\nMANAGE IN SETTINGS APP"
            } else {
                SubscriptionManager.querySubscriptions(PriceUpdateHandler(this))
            }
        }
    }

    private fun shareApp() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=org.example.app"
        )
        share.type = "text/plain"
        // A null title lets the system use its default chooser heading.
        startActivity(Intent.createChooser(share, null))
    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SEND)

        // With text/plain on ACTION_SEND, the chooser lists any app that accepts shared text, not
        // only mail apps. The subject and body start empty.
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")

        getAppCompatActivity().startActivity(Intent.createChooser(intent, "Send mail..."))
    }

    private fun openInstagram() {
        activity?.let {
            val uri = Uri.parse("http://instagram.com/_u/exampleaccount")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)

            likeIng.setPackage("com.instagram.android")

            // Prefer the Instagram app, fall back to the web profile
            val appState = it.packageManager.queryIntentActivities(likeIng, PackageManager.MATCH_DEFAULT_ONLY)

            // Same app-or-web choice as the intro offer screen: the package-restricted intent is
            // used only when some activity in that package resolves it.
            it.startActivity(if (appState.size > 0) likeIng else
                Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleaccount"))
            )
        }
    }

    private fun openPlayStore() {
        val appPackageName = getCtx().packageName

        // The market scheme needs a store app. Without one, ActivityNotFoundException is thrown
        // and the https listing page is opened instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
}
