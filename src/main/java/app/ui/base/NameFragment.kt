/*
 * Fragment that inflates fragment_empty, binds NameViewModel as BR.viewModel, and shows the
 * NAME_ARG string argument in the tvName TextView.
 */
package app.ui.base

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.binding.ViewIds
import app.ui.databinding.FragmentEditTextBindingBase
import app.utils.getStringArgument
import org.jalrovan.BR
import org.jalrovan.R

class NameFragment : BaseFragment<NameViewModel, FragmentEditTextBindingBase>() {

    override fun setUpObservers() {
        // The base class calls this from onViewCreated, after onCreateView returned rootView, so
        // requireView succeeds here.
        getStringArgument("NAME_ARG") { name ->
            requireView().findViewById<TextView>(ViewIds.tvName).text = name
        }
    }

    override fun initBinding() {
        viewModel = ViewModelProviders.of(this).get(NameViewModel::class.java)
        binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.fragment_empty, mViewGroup, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        binding.setLifecycleOwner(this)
        // Required because the base onCreateView returns rootView.
        rootView = binding.root
    }

}
