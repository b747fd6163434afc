package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.utils.observe
import org.jalrovan.presentation.ui.appmain.App

abstract class BaseFragment<V : BaseViewModel, X : ViewDataBinding> : Fragment() {

    /**
     * Falls back to the application context while the fragment has no activity.
     */
    val safeContext: Context get() = if (activity != null) activity as BaseActivity<*, *> else App.appContext
    val baseActivity get() = activity as BaseActivity<*, *>?
    lateinit var viewModel: V
    lateinit var binding: X
    lateinit var root: View
    lateinit var mLayoutInflater: LayoutInflater
    var viewGroup: ViewGroup? = null
    fun navigateBack() = (activity as? BaseActivity<*, *>)?.onBackPressed()
    fun toast(message: String) = baseActivity?.toast(message)

    abstract fun initBinding()

    open fun clearCache() {}

    /**
     * Runs on every view teardown, not only when the fragment itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    override fun onStart() {
        super.onStart()

        observe(viewModel.isLoading) {
            when (it) {
                true -> baseActivity?.showProgress(true)
                false -> baseActivity?.showProgress(false)
                // Null hides the dialog too, matching the view model's null-means-dismiss rule.
                null -> baseActivity?.showProgress(false)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before initBinding, which inflates using these two fields.
        mLayoutInflater = inflater
        this.viewGroup = viewGroup
        initBinding()
        // root is lateinit, so initBinding must assign it or this return throws.
        return root
    }

    open fun setUpObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpObservers()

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
