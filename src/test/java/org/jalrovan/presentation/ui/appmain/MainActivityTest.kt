/*
 * Runs MainActivity end to end under Robolectric with an empty Realm and the introduction marked
 * as seen, so every launch lands on the gallery. Photos are small JPEG files written to a
 * temporary folder. Stored rows are read back through LoadAllSettings, and because imports finish
 * on the IO thread, importedRows polls until the count stops changing. The tests cover the gallery
 * and its licence dialog, bottom navigation, importing shared images once, and back handling.
 */
package org.jalrovan.presentation.ui.appmain

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.export.task.GalleryFragment
import app.overlay.persistence.LoadAllSettings
import app.overlay.persistence.SaveSettingsOnSubscribe
import app.shop.ui.ShopFragment
import app.template.picker.TemplatesFragment2
import app.ui.settings.SettingsFragment
import app.utils.toEntityPreset
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Observable
import io.realm.Realm
import org.jalrovan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun start() {
        // Deletes the default Realm so rows from an earlier test are not counted.
        Realm.deleteRealm(Realm.getDefaultConfiguration())
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The introduction has been seen, so the gallery is on top.
        app.getSharedPreferences("AppPrefs", 0).edit().putBoolean("introductionCocoaRose", true).putBoolean("adKey", false).commit()
    }

    private fun photo(name: String): File = folder.newFile(name).apply {
        // A valid 40x30 JPEG, so image decoding in the app has real data to read.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Five rounds of idling, because running one task can queue more.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)

    /**
     * test() subscribes synchronously; single() fails unless exactly one list was emitted, and the
     * result is that list's size.
     */
    private fun storedRows() = Observable.create(LoadAllSettings).test().values().single().size

    /** The rows once the imports on the IO thread are done: a few settled rounds without a change. */
    private fun importedRows(): Int {
        // -1 never equals a real count, so the first round can never count as unchanged.
        var rows = -1
        var still = 0
        val until = System.currentTimeMillis() + 10_000
        while (still < 5 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            settle()
            val now = storedRows()
            // Counts of 0 never count as settled. With counts 1,1,1,1,1,1 the first 1 sets rows
            // and the next five raise still to 5. If the count never settles, the loop gives up
            // after 10 seconds and returns the last count.
            if (now == rows && now > 0) still++ else still = 0
            rows = now
        }
        return rows
    }

    @Test
    fun theGalleryShowsStoredItemsUnderTheLicenceDialog() {
        val item = GalleryItem("a", 1L, false, true, Uri.fromFile(photo("a.jpg")).toString(), null, EditAdjustments())
        // Subscribing saves the row before the activity starts.
        Observable.create(SaveSettingsOnSubscribe(item.toEntityPreset())).test()

        val activity = launch()

        assertTrue(activity.screen() is GalleryFragment)
        // The one stored item gives exactly one adapter row.
        assertEquals(1, activity.findViewById<RecyclerView>(ViewIds.rvGallery).adapter!!.itemCount)
        val licence = ShadowDialog.getLatestDialog()
        assertTrue(licence.isShowing)
        assertEquals("Invalid license", licence.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // The licence dialog cannot be dismissed with back or by tapping outside.
        assertFalse(shadowOf(licence).isCancelable)
    }

    @Test
    fun eachNavigationItemShowsItsScreenAndTheShopTapClearsItsBadge() {
        val activity = launch()
        val navigation = activity.findViewById<BottomNavigationView>(ViewIds.vgNavigation)
        // The shop item starts with a badge, and the loop below visits the shop before the final
        // check.
        assertNotNull(navigation.getBadge(R.id.nav_shop))

        for ((item, screen) in listOf(
            R.id.nav_templates to TemplatesFragment2::class.java,
            R.id.nav_shop to ShopFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java,
            R.id.nav_presets to GalleryFragment::class.java
        )) {
            // Setting selectedItemId runs the item listener just as a tap does.
            navigation.selectedItemId = item
            settle()
            assertEquals(screen, activity.screen()!!.javaClass)
        }
        assertNull(navigation.getBadge(R.id.nav_shop))
    }

    @Test
    fun sharedPhotosAreImportedOnceEach() {
        // The controller is kept so that recreate() can rebuild the same activity.
        val shared = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo("one.jpg")))).setup()
        assertEquals(1, importedRows())
        // Built again, as after a rotation, the gallery does not import them a second time.
        shared.recreate()
        assertEquals(1, importedRows())

        val many = arrayListOf(Uri.fromFile(photo("two.jpg")), Uri.fromFile(photo("three.jpg")))
        val activity = launch(Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, many))
        // One photo from the first share plus the two from this one.
        assertEquals(3, importedRows())
        assertEquals(3, activity.findViewById<RecyclerView>(ViewIds.rvGallery).adapter!!.itemCount)
    }

    @Test
    fun backOnTheRootToastsAndASecondBackFinishes() {
        val activity = launch()
        // The first back on the root screen only shows a toast; the second one finishes.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.exit_from_app_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
