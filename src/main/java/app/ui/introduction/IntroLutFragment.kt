/*
 * Offer screen that unlocks content when the user taps to follow a social account. The button
 * records an unlock flag in shared preferences, opens the profile in the Instagram app or a
 * browser, then goes back. The close icon only goes back and leaves the flag unset.
 */
package app.ui.introduction

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.ui.base.BaseFragment
import app.ui.base.NameViewModel
import app.ui.databinding.CardOfferBindingBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.android.synthetic.main.fragment_introduction_lut.*
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

class IntroLutFragment: BaseFragment<NameViewModel, CardOfferBindingBase>() {
    override fun setUpObservers() {
        tvOkBtn.text = SpannableStringBuilder().apply {
            append("FOLLOW TO ", ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("UNLOCK", ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.white)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvOkBtn.setOnClickListener {
            // commit writes synchronously, so the flag is on disk before the external activity
            // takes focus. It is set on the tap itself, whether or not the profile actually opens.
            App.getAppContext().getSharedPreferences("Lumen", Context.MODE_PRIVATE)?.edit()?.apply {
                putBoolean("cocoaUnlockedKey", true)
                commit()
            }
            // With no attached activity nothing is launched, yet the flag stays set and
            // navigateBack still runs.
            activity?.let {
                val uri = Uri.parse("http://instagram.com/_u/exampleappaccount")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)

                likeIng.setPackage("com.instagram.android")

                // Prefer the Instagram app, fall back to the web profile
                val appState = it.packageManager.queryIntentActivities(likeIng, PackageManager.MATCH_DEFAULT_ONLY)

                // queryIntentActivities returns an empty list when no activity in that package can
                // take the intent, so the browser URL is used instead.
                it.startActivity(
                    if (appState.size > 0) likeIng else
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleappaccount"))
                )
            }

            navigateBack()
        }

        // Safe call: if the layout has no close icon, no listener is set.
        ivCloseBtn?.setOnClickListener {
            navigateBack()
        }

        Glide.with(getCtx())
            .load(R.drawable.i_cocoa)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(ivPhoto)
    }

    override fun initBinding() {
        // 1 is the layout's binding variable id for the view model
        initViewDataBinding(
            R.layout.fragment_introduction_lut,
            NameViewModel::class.java,
            1
        )
    }
}
