/*
 * Hosts the main screen: on first creation it places a MainFragment in the placeholder container,
 * connects the bottom navigation to a NavigationListener, and shows a dialog. A back press first
 * goes to the MainFragment found by its class-name tag. If fragments are on the back stack, a
 * BackHandlingFragment may consume the press; otherwise the stack is popped. With an empty stack
 * the app exits only on a second press, after a toast and a delayed ExitResetTask.
 */
package org.jalrovan.presentation.ui.base

import app.core.ViewIds
import app.core.binding.ActivityState
import app.core.ui.base.BaseBindingActivity
import app.core.ui.base.MainViewModel
import app.core.ui.screens.common.BackHandlingFragment
import app.core.ui.screens.common.ExitResetTask
import app.core.ui.screens.common.NavigationListener
import app.core.ui.screens.main.MainFragment
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bubalex88.dialog.dlg
import com.google.android.material.bottomnavigation.BottomNavigationView
import j.b.k.r
import org.jalrovan.R

class MainActivity : BaseBindingActivity<MainViewModel, ActivityState>() {

    /**
     * Set by the first back press on an empty back stack; while it is true, the next such press
     * calls AppExit.exit.
     */
    var backPressedOnce = false



    override fun setupBinding() {
        setContentView(R.layout.activity_main)
        vm = r.a(this).a(MainViewModel::class.java) as MainViewModel
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Bind the view model to the layout
        binding.setVariable(1, vm)
        binding.b()
    }

    override fun onBackPressed() {

        val f = supportFragmentManager.findFragmentByTag(MainFragment::class.java.name)
        if(f is MainFragment) {
            // The MainFragment is told of every back press, whatever the back stack holds.
            f.onHostBackPressed()
        }

        // The double-press exit rule applies only when no back-stack entries remain.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (backPressedOnce) {
                AppExit.exit()
                supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)?.E()
            } else {
                backPressedOnce = true
                showToast(getString(R.string.exit_from_app_msg))

                // The no-argument Handler posts to the calling thread's looper, so the task runs
                // on the UI thread 2000 ms later.
                Handler().postDelayed(ExitResetTask(this), 2000L)
            }
        } else {
            // Inner fragments back logic and removing from back stack logic
            try {
                val f = supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)
                // A fragment that is not a BackHandlingFragment, or whose handleBack returns
                // false, leads to popping the back stack.
                if (f is BackHandlingFragment) {
                    if (!f.handleBack()) {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            } catch (ex: IllegalStateException) {
                finish()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigation = findViewById<View>(ViewIds.vgNavigation) as BottomNavigationView

        navigation.setOnNavigationItemSelectedListener(NavigationListener(this))


        // The saved state is null only on the first creation; after recreation the fragment
        // manager restores the fragments, so adding another MainFragment would duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(MainFragment(), R.id.vgFragmentPlaceholder, false, false, false, true)
        }

        dlg.Show(this)
    }
}
