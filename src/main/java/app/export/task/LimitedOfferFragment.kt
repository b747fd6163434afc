/*
 * Shows the limited offer screen backed by a NameViewModel. initBinding inflates the layout, binds
 * the view model and sets the root view; setUpObservers then wires the close and join buttons,
 * which find the gallery fragment by its class-name tag and call into MainActivity. Any error in a
 * button handler is only printed.
 */
package app.export.task

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.binding.ViewIds
import app.ui.base.BaseFragment
import app.ui.base.NameViewModel
import app.ui.databinding.OfferItemBinding
import org.jalrovan.BR
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.MainActivity

class LimitedOfferFragment : BaseFragment<NameViewModel, OfferItemBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initBinding() {
        viewModel = ViewModelProviders.of(this).get(NameViewModel::class.java)
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_limited_offer,
                mViewGroup,
                false
            )
        // 1 is the id of the layout's data variable
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        // Lets bound LiveData update the views with this fragment's lifecycle.
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    override fun setUpObservers() {

        // view!! throws if called before the view exists or after it is destroyed.
        view!!.findViewById<ImageView>(ViewIds.ivCloseOfferBtn).setOnClickListener {
            try {
                // A missing or differently typed fragment yields null, so the bottom bar stays as
                // is but navigateBack still runs.
                val provided: GalleryFragment? =
                    fragmentManager?.findFragmentByTag(GalleryFragment::class.java.name) as? GalleryFragment
                val provided1: MainActivity? = provided?.activity as? MainActivity
                provided1?.setBottomNavVisible(true)
                navigateBack()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        view!!.findViewById<TextView>(ViewIds.tvJoinBtn).setOnClickListener {
            try {
                navigateBack()
                val fragment: GalleryFragment? = fragmentManager?.findFragmentByTag(
                    GalleryFragment::class.java.name
                ) as? GalleryFragment
                fragment?.closeActivity()
                (activity as? MainActivity)?.openTemplates()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

    }
}
