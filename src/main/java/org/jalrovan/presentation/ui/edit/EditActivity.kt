/*
 * Hosts a single fragment in a data-bound layout and hands it the gallery item id taken from the
 * launching intent.
 */
package org.jalrovan.presentation.ui.edit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.edit.main.SubscriptionFragment
import app.ui.base.BaseActivity
import app.ui.base.NameViewModel
import app.ui.databinding.PlaceholderBinding
import org.jalrovan.BR
import org.jalrovan.R

class EditActivity : BaseActivity<NameViewModel, PlaceholderBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty string, so the fragment always receives the
            // argument.
            val galleryItemPath = intent.getStringExtra("GALLERY_ITEM_ID") ?: ""
            val fragment = SubscriptionFragment()
            val bundle = Bundle()
            bundle.putString("GALLERY_ITEM_ID", galleryItemPath)
            fragment.arguments = bundle
            addFragment(fragment, R.id.vgFragmentPlaceholder, false, true, false, true)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_edit)
        viewModel = ViewModelProviders.of(this).get(NameViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit)
        // The view model is bound to the layout variable, and executePendingBindings applies it at
        // once instead of on the next frame.
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

    }

}
