/*
 * Intro screen that shows a two-colour headline and button label, loads a promo photo, and on the
 * button's tap restores the main bottom navigation and goes back. setUpObservers reads the
 * synthetic view references, so it relies on the layout that initBinding inflates already being
 * attached.
 */
package app.ui.introduction

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.ui.base.BaseFragment
import app.ui.base.NameViewModel
import app.ui.databinding.ConstraintBindingBase
import app.utils.getColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.android.synthetic.main.fragment_introduction_feature.*
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.MainActivity

class IntroFeatureFragment : BaseFragment<NameViewModel, ConstraintBindingBase>() {
    override fun setUpObservers() {
        // Each append colours only the text it adds, so "Two New " covers 0–8 in black and
        // "Presets\n" covers 8–16 in accent red. INCLUSIVE_EXCLUSIVE means text later inserted at
        // a span's end would not take its colour.
        tvTitle2.text = SpannableStringBuilder().apply {
            append("Two New ", ForegroundColorSpan(getColorRes(R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("Presets\n", ForegroundColorSpan(getColorRes(R.color.colorAccentRed)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("Two ", ForegroundColorSpan(getColorRes(R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("Limited ", ForegroundColorSpan(getColorRes(R.color.colorAccentRed)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("Loungewear Sets", ForegroundColorSpan(getColorRes(R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        tvOkBtn.text = SpannableStringBuilder().apply {
            append("LET'S MAKE ", ForegroundColorSpan(getColorRes(R.color.white)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("MAGIC", ForegroundColorSpan(getColorRes(R.color.black)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The safe cast skips the bottom navigation call when the host is not MainActivity, but
        // navigateBack still runs.
        tvOkBtn.setOnClickListener {
            (activity as? MainActivity)?.setBottomNavVisible(true)

            navigateBack()
        }

        // Glide ties the load to the context's lifecycle, cross-fades the drawable in and crops it
        // to fill ivPhotos.
        Glide.with(getCtx())
            .load(R.drawable.i_cocoarose)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(ivPhotos)
    }

    override fun initBinding() {
        // 1 is the layout's binding variable id for the view model
        initViewDataBinding(
            R.layout.fragment_introduction_feature,
            NameViewModel::class.java,
            1
        )
    }
}
