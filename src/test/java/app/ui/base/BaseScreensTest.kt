/*
 * Robolectric tests cover the base screen classes and two dialogs. Small subclasses supply what
 * the bases need: HostActivity gets its view model and binding in initView, FeatureFragment binds
 * a layout through initViewDataBinding, and ResultFragment records the result code a dialog sends
 * it. The first test adds fragments, checks their bindings, and toggles isLoading to count
 * progress dialogs across a stop and start and across a saved state. The second test checks the
 * text and outcome of ExportDialog and TutorialDialog.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.binding.ViewIds
import app.dialog.BaseDialog
import app.dialog.ExportDialog
import app.dialog.TutorialDialog
import app.ui.databinding.ConstraintBindingBase
import app.ui.databinding.FragmentEditTextBinding
import app.ui.databinding.PhotoOkDialogBinding
import app.ui.databinding.PlaceholderBinding
import org.jalrovan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class HostActivity : BaseActivity<NameViewModel, PlaceholderBinding>() {
    override fun initView() {
        // ViewModelProviders keeps NameViewModel in this activity's scope, and the test toggles
        // its isLoading.
        viewModel = ViewModelProviders.of(this).get(NameViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit)
    }
}

class FeatureFragment : BaseFragment<NameViewModel, ConstraintBindingBase>() {
    /**
     * The test expects this layout to bind as PhotoOkDialogBinding.
     */
    override fun initBinding() = initViewDataBinding(R.layout.fragment_introduction_feature, NameViewModel::class.java, 1)
}

class ResultFragment : Fragment() {
    var result: Int? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is kept, so the test can see what ExportDialog sends its target.
        result = resultCode
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun fragmentsBindTheirLayoutsAndLoadingShowsOneProgressDialog() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        // The name arrives through the "NAME_ARG" argument and must appear in tvName.
        val name = NameFragment().apply { arguments = Bundle().apply { putString("NAME_ARG", "Cocoa") } }
        activity.addFragment(name, R.id.vgFragmentPlaceholder, false, false, false, false)
        assertTrue(name.binding is FragmentEditTextBinding)
        assertEquals("Cocoa", name.requireView().findViewById<TextView>(ViewIds.tvName).text)
        val feature = FeatureFragment()
        activity.addFragment(feature, R.id.vgFragmentPlaceholder, false, true, true, false)
        assertTrue(feature.binding is PhotoOkDialogBinding)
        // rootView must be the same view the fragment returned as its view.
        assertSame(feature.rootView, feature.requireView())

        // A stop and start must not add second observers: each request shows one dialog.
        controller.pause().stop().start().resume()
        // The fragment's and the activity's view models each drive the same dialog, and each true
        // value must give exactly one BaseDialog.
        for (loading in listOf(name.viewModel.isLoading, activity.viewModel.isLoading)) {
            loading.value = true
            idle()
            assertEquals(1, activity.supportFragmentManager.fragments.count { it is BaseDialog })
            // Null clears the dialog just as false does.
            loading.value = null
            idle()
            assertEquals(0, activity.supportFragmentManager.fragments.count { it is BaseDialog })
        }
        // Loading that ends before the looper runs leaves no dialog behind.
        activity.viewModel.isLoading.value = true
        // Both values are set before the looper runs, so no dialog may remain afterwards.
        activity.viewModel.isLoading.value = false
        idle()
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is BaseDialog })
        // A dismissal that runs once the screen has saved its state removes the dialog.
        activity.viewModel.isLoading.value = true
        activity.viewModel.isLoading.value = false
        controller.saveInstanceState(Bundle())
        idle()
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is BaseDialog })
    }

    @Test
    fun dialogsShowTheirTextAndReportTheChoice() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val target = ResultFragment()
        // The target is added without a container, only to receive the dialog's result.
        manager.beginTransaction().add(target, "target").commitNow()
        val export = ExportDialog().apply { arguments = Bundle().apply { putInt("TEMPLATES_COUNT", 3) } }
        @Suppress("DEPRECATION")
        export.setTargetFragment(target, 7)
        manager.beginTransaction().add(export, "export").commitNow()
        val view = export.requireView()
        // The TEMPLATES_COUNT argument of 3 is placed into the title.
        assertEquals("Ready to save 3 templates\n to your device?", view.findViewById<TextView>(ViewIds.tvExportTitle).text)
        view.findViewById<TextView>(ViewIds.tvNextBtnBtn).performClick()
        // The next button sends RESULT_OK to the target fragment.
        assertEquals(Activity.RESULT_OK, target.result)

        // Closing the tutorial stops it where the gallery reads the flag.
        manager.beginTransaction().add(TutorialDialog(), "TutorialDialog").commitNow()
        val tutorial = manager.findFragmentByTag("TutorialDialog")!!.requireView()
        // Only a minimum length is checked, not the wording.
        assertTrue(tutorial.findViewById<TextView>(ViewIds.tvNoContentMsg).text.length >= 158)
        tutorial.findViewById<TextView>(ViewIds.tvCloseBtn).performClick()
        idle()
        val prefs = activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // The default true is passed, so only a written false makes this pass.
        assertFalse(prefs.getBoolean("TutorialKey", true))
        // The close button also removes the dialog.
        assertNull(manager.findFragmentByTag("TutorialDialog"))
    }
}
