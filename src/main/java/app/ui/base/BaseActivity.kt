/*
 * Base activity generic over a view model and a data binding. onCreate calls the subclass's
 * initView, which must assign viewModel and binding. It then observes the view model's error and
 * loading LiveData: errors become toasts, and loading shows or hides a single progress dialog
 * found by its tag. The fragment helpers build one transaction with optional animations and back
 * stack, then commit and run it at once.
 */
package app.ui.base

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.BaseDialog
import org.jalrovan.R

abstract class BaseActivity<X : BaseViewModel, V : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: X
    lateinit var binding: V

    abstract fun initView()

    fun toast(message: String) {
        // Posting through runOnUiThread lets view-model or background callbacks call toast from
        // any thread.
        runOnUiThread {
            app.utils.toast(this, message)
        }
    }

    fun addFragment(fragment: Fragment, frameId: Int, slide: Boolean, fade: Boolean, backstack: Boolean, skipAnimate: Boolean) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        if (slide) {
            // skipAnimate zeroes only the enter animation, so the new fragment appears without
            // animation while exit and pop animations stay.
            transaction.setCustomAnimations(if (skipAnimate) 0 else R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }
        if (fade) {
            // When both slide and fade are true, this later call replaces the slide animations, so
            // fade wins.
            transaction.setCustomAnimations(if (skipAnimate) 0 else R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        }
        if (backstack) {
            // The back stack entry uses the class name, the same string as the tag, so both name
            // the same fragment.
            transaction.addToBackStack(fragment::class.java.name)
        }
        transaction.add(frameId, fragment, fragment::class.java.name)
        try {
            transaction.commit()
            // executePendingTransactions finishes the transaction before returning; any exception
            // from commit is only printed, so the caller gets no sign that the fragment was not
            // added.
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun replaceFragment(fragment: Fragment, frameId: Int, slide: Boolean, fade: Boolean, backstack: Boolean, skipAnimate: Boolean) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        if (slide) {
            transaction.setCustomAnimations(if (skipAnimate) 0 else R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }
        if (fade) {
            transaction.setCustomAnimations(if (skipAnimate) 0 else R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        }
        if (backstack) {
            transaction.addToBackStack(fragment::class.java.name)
        }
        transaction.replace(frameId, fragment, fragment::class.java.name)
        try {
            transaction.commit()
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgress(show: Boolean) {
        if (show) {
            // The tag lookup keeps at most one progress dialog, and commitNow adds it
            // synchronously, so an immediate second show call finds it and adds nothing.
            if (supportFragmentManager.findFragmentByTag("ProgressBarDialog") as BaseDialog? == null) {
                val dialog: DialogFragment = BaseDialog().apply {
                    isCancelable = false
                    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog)
                }
                supportFragmentManager.beginTransaction().apply {
                    add(dialog, "ProgressBarDialog")
                    commitNow()
                }
            }
        } else if (!show) {
            val dialog = supportFragmentManager.findFragmentByTag("ProgressBarDialog") as BaseDialog?
            if (dialog != null) {
                // Removal is posted to a Handler on the current thread's looper and runs later
                // through DismissProgressTask, which commits allowing state loss.
                Handler().post(DismissProgressTask(this, dialog))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Observed once here, not on every resume, so no observer is added twice. viewModel is
        // lateinit and read here, so initView must assign it.
        val errorMessage = viewModel.errorMessage
        errorMessage.observe(this) {
            errorMessage.value?.take()?.let { toast(it) }
        }

        viewModel.isLoading.observe(this) {
            when (it) {
                true -> showProgress(true)
                false -> showProgress(false)
                // A null loading value is treated like false and hides the dialog.
                null -> showProgress(false)
            }
        }
    }
}
