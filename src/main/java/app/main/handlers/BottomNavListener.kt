/*
 * Handles bottom navigation taps for the main activity. Each tap builds a new fragment for the
 * chosen menu item and passes it to the activity's replaceFragment, which places it in the
 * fragment placeholder. Tapping the shop item also records in shared preferences that the shop was
 * opened and clears that item's badge.
 */
package app.main.handlers

import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.edit

import app.binding.ViewIds
import app.export.task.GalleryFragment
import app.shop.ui.ShopFragment
import app.template.picker.TemplatesFragment2
import app.ui.base.NameFragment
import app.ui.settings.SettingsFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.ui.appmain.MainActivity

class BottomNavListener(private val activity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // A fresh fragment is created on every tap. Any id not matched below, including unknown
        // ones, falls back to NameFragment.
        val fragment = when (item.itemId) {
            R.id.nav_templates -> {
                TemplatesFragment2()
            }
            R.id.nav_presets -> {
                GalleryFragment().apply {
                    arguments = (Bundle().apply {
                        // The gallery is given an empty URI list rather than no list at all.
                        putStringArrayList("GALLERY_ITEM_URIS", arrayListOf())
                    })
                }
            }
            R.id.nav_shop -> {
                ShopFragment()
            }
            R.id.nav_settings -> {
                SettingsFragment()
            }
            else -> {
                NameFragment()
            }
        }

        if (item.itemId == R.id.nav_shop) {

            // Mode 0 is private mode, and core-ktx edit applies the change asynchronously by
            // default.
            App.getAppContext().getSharedPreferences("Jalrovan", 0)?.edit {
                putBoolean("shopUnlockedKey", true)
            }

            // Remove the badge from the shop item
            val id = R.id.nav_shop
            (activity.findViewById<BottomNavigationView>(ViewIds.vgNavigation)).removeBadge(id)

        }

        activity.replaceFragment(
            fragment,
            R.id.vgFragmentPlaceholder,
            false,
            false,
            false,
            true
        )

        // Returning true tells the navigation view to show the tapped item as selected.
        return true
    }

}
