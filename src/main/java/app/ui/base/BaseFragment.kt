package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.utils.observe
import org.jalrovan.presentation.ui.appmain.App

abstract class BaseFragment<V : BaseViewModel, X : ViewDataBinding> : Fragment() {

    /**
     * Falls back to the application context while the fragment has no activity.
     */
    fun getCtx(): Context = if (activity != null) activity as BaseActivity<*, *> else App.appContext
    val baseActivity get() = activity as BaseActivity<*, *>?
    lateinit var viewModel: V
    lateinit var binding: X
    lateinit var rootView: View
    lateinit var mLayoutInflater: LayoutInflater
    var mViewGroup: ViewGroup? = null
    fun navigateBack() = (activity as? BaseActivity<*, *>)?.onBackPressed()
    fun toast(message: String) = baseActivity?.toast(message)

    abstract fun initBinding()

    /**
     * Inflates the layout through its binding, sets the view model of the given class as binding
     * variable varId and keeps the root for onCreateView.
     */
    fun initViewDataBinding(layout: Int, vmClass: Class<V>, varId: Int) {
        viewModel = ViewModelProviders.of(this).get(vmClass)
        binding = DataBindingUtil.inflate(mLayoutInflater, layout, mViewGroup, false)
        binding.setVariable(varId, viewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    open fun clearCache() {}

    /**
     * Runs on every view teardown, not only when the fragment itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before initBinding, which inflates using these two fields.
        mLayoutInflater = inflater
        mViewGroup = viewGroup
        initBinding()
        // rootView is lateinit, so initBinding must assign it or this return throws.
        return rootView
    }

    open fun setUpObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpObservers()

        // Observed once per view, so a stop and start of the fragment adds no second observer.
        observe(viewModel.isLoading) {
            when (it) {
                true -> baseActivity?.showProgress(true)
                false -> baseActivity?.showProgress(false)
                // Null hides the dialog too, matching the view model's null-means-dismiss rule.
                null -> baseActivity?.showProgress(false)
            }
        }

        val errorMessage = viewModel.errorMessage
        errorMessage.observe(viewLifecycleOwner) {
            // A null value or a null take() result shows nothing.
            errorMessage.value?.take()?.let { toast(it) }
        }

        val backPressEvent = viewModel.backPressEvent
        backPressEvent.observe(viewLifecycleOwner) {
            backPressEvent.value?.take()?.let { navigateBack() }
        }

    }


}
