/*
 * Drives the gallery screen of MainActivity end to end. Items are stored straight into Realm, the
 * activity is launched, and the tests tap grid cells and bottom-bar views. Afterwards they check
 * the stored rows, the adapter, dialogs and started activities. Work off the main thread is
 * awaited by idling the main looper between short sleeps (settle and waitFor), so every check
 * after an action runs once that work has posted back. The @Before step wipes the default Realm
 * and the fake billing store, so each test starts from the same empty state.
 */
package app.export.task

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.effect.model.CropEffect
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset
import app.exif.Size
import app.overlay.persistence.LoadAllSettings
import app.overlay.persistence.SaveSettingsOnSubscribe
import app.ui.crop.PointN
import app.ui.databinding.GalleryBaseBinding
import app.utils.toDomainPreset
import app.utils.toEntityPreset
import com.android.billingclient.api.FakeBillingStore
import io.reactivex.Observable
import io.realm.Realm
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.MainActivity
import org.jalrovan.presentation.ui.edit.EditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun start() {
        // rows() then sees only what the current test stores.
        Realm.deleteRealm(Realm.getDefaultConfiguration())
        FakeBillingStore.reset()
        // Grants both storage permissions to the application, so code that checks them finds them
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // commit writes synchronously, so both flags are in place before launch builds the
        // activity.
        app.getSharedPreferences("AppPrefs", 0).edit().putBoolean("introductionCocoaRose", true).putBoolean("adKey", false).commit()
    }

    /**
     * Names must be unique per test, since newFile fails on an existing name; a 40×30 JPEG is
     * enough to decode.
     */
    private fun photo(name: String): File = folder.newFile(name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Saves the item in entity form before launch, so it is among the rows the gallery loads; the
     * timestamp defaults to 1.
     */
    private fun store(id: String, adjustments: EditAdjustments = EditAdjustments(), timestamp: Long = 1L): GalleryItem {
        val item = GalleryItem(id, timestamp, false, true, Uri.fromFile(photo("$id.jpg")).toString(), null, adjustments)
        // The subscription isn't awaited; the tests read rows back right after, which relies on
        // the save finishing during subscribe.
        Observable.create(SaveSettingsOnSubscribe(item.toEntityPreset())).test()
        return item
    }

    /**
     * Reads every stored row in domain form; single() fails unless the load emits exactly one
     * list.
     */
    private fun rows() = Observable.create(LoadAllSettings).test().values().single().map { it.toDomainPreset() }

    /**
     * Five rounds of idling the main looper with 20 ms sleeps give background work about 100 ms to
     * post results.
     */
    private fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Lets the main looper and the IO work run until the condition holds, ten seconds at most. */
    private fun waitFor(condition: () -> Boolean) {
        // The condition is checked before each settle, so a condition that already holds returns
        // at once. After ten seconds the method returns quietly and the asserts that follow report
        // the failure.
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) settle()
    }

    private lateinit var activity: MainActivity

    private fun launch(): GalleryFragment {
        // setup() drives the activity to resumed; the cast then fails if the placeholder holds
        // anything other than the gallery fragment.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        return activity.supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder) as GalleryFragment
    }

    /**
     * The data binding attached to the fragment's root view; !! fails if that view wasn't inflated
     * through data binding.
     */
    private val GalleryFragment.bar get() = DataBindingUtil.getBinding<GalleryBaseBinding>(requireView())!!
    private val GalleryFragment.grid get() = requireView().findViewById<RecyclerView>(ViewIds.rvGallery)
    /**
     * Item ids in the order the view model holds them.
     */
    private val GalleryFragment.ids get() = viewModel.items.value!!.map { it.id }

    /** Taps the grid cell of the item at this position. */
    private fun GalleryFragment.tap(position: Int) {
        // The grid is measured and laid out at 600×800 so view holders are bound before one is
        // looked up.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 600, 800)
        // !! fails if the position isn't bound within that area.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(ViewIds.ivGalleryThumbnail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun GalleryFragment.select(vararg ids: String) {
        // Selects exactly the given ids and clears the rest, then refresh publishes the change to
        // observers.
        viewModel.items.value!!.forEach { it.isSelected = it.id in ids }
        viewModel.refresh()
        settle()
    }

    @Test
    fun pickedMediaBecomeItemsAtTheHeadOfTheGrid() {
        store("old")
        val gallery = launch()
        // requireNotNull fails with a clear message if the add view is absent.
        requireNotNull(gallery.requireView().findViewById<View>(ViewIds.ivAddToGallery)).performClick()
        settle()
        // The add view must start a picker for a result; the test plays the picker's answer back
        // below.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

        val picked = Intent().setData(Uri.fromFile(photo("new.jpg")))
        // Delivers RESULT_OK with a new file's URI as the picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        // Adding the item runs in background work, so the test waits until the adapter shows both
        // items.
        waitFor { gallery.grid.adapter!!.itemCount == 2 }

        assertEquals(2, rows().size)
        assertEquals(2, gallery.grid.adapter!!.itemCount)
        // The picked file comes first, ahead of the item stored before launch.
        assertEquals(Uri.fromFile(File(folder.root, "new.jpg")).toString(), gallery.viewModel.items.value!!.first().galleryUriPath)
    }

    @Test
    fun tapsToggleTheSelectionADoubleTapKeepsOnlyOneAndCancelClears() {
        store("a"); store("b")
        val gallery = launch()
        gallery.tap(0)
        gallery.tap(1)
        assertEquals(listOf(true, true), gallery.viewModel.items.value!!.map { it.isSelected })
        // The 400 ms pause keeps the next tap from pairing with the earlier one. The two quick
        // taps on cell 1 then count as a double tap, which keeps only that item selected.
        Thread.sleep(400)
        gallery.tap(1)
        gallery.tap(1)
        assertEquals(listOf(false, true), gallery.viewModel.items.value!!.map { it.isSelected })
        // With one item selected, imageView2, which opens the editor in a later test, is enabled.
        assertTrue(gallery.bar.imageView2.isEnabled)

        // textView1 clears the selection, and imageView4, the delete view, is disabled once
        // nothing is selected.
        gallery.bar.textView1.performClick()
        settle()
        assertEquals(listOf(false, false), gallery.viewModel.items.value!!.map { it.isSelected })
        assertFalse(gallery.bar.imageView4.isEnabled)
    }

    @Test
    fun copiedEditsArePastedKeepingEachCropOrOfferThePaywallWhenLocked() {
        // The crop spans 0.1 to 0.9 of a 40×30 image; its start x of 0.1 is what the paste must
        // keep.
        val crop = CropEffect(Size(40, 30), PointN(0.1f, 0.1f), PointN(0.9f, 0.9f))
        store("source", EditAdjustments(LutAdjustment(LutPreset.FRESH, 70)), timestamp = 1L)
        store("target", EditAdjustments(tweaksAdjustments = mutableListOf(crop)), timestamp = 2L)
        val gallery = launch()

        gallery.select("source")
        // imageView1 copies the selected item's edits; imageView3, after the target is selected,
        // pastes them.
        gallery.bar.imageView1.performClick()
        gallery.select("target")
        gallery.bar.imageView3.performClick()
        // The paste counts as done when the target row gets a thumbnail path, since a new
        // thumbnail is rendered for it.
        waitFor { rows().single { it.id == "target" }.thumbnailPath != null }

        val pasted = rows().single { it.id == "target" }
        assertEquals(2, rows().size)
        // The target takes the source's LUT preset yet keeps its own CropEffect, and no row is
        // added.
        assertEquals(LutPreset.FRESH, pasted.adjustments.lutsAdjustments.type)
        assertTrue(pasted.adjustments.tweaksAdjustments.any { it is CropEffect && it.startPoint.x == 0.1f })
        assertTrue(File(pasted.thumbnailPath!!).exists())

        // A preset an unpaid user doesn't have: the paste is blocked and the paywall offered.
        gallery.viewModel.currentFolder.value = EditAdjustments(LutAdjustment(LutPreset.VINTAGE2))
        gallery.bar.imageView3.performClick()
        settle()
        // The stored target still has FRESH, so the blocked paste changed nothing.
        assertEquals(LutPreset.FRESH, rows().single { it.id == "target" }.adjustments.lutsAdjustments.type)
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        // The dialog is identified by its title, read from the AppCompat alert title view.
        assertEquals(activity.getString(R.string.subs_need_title), offer.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    @Test
    fun deletingRemovesTheRowsAndThumbnailsButKeepsTheMedia() {
        val thumbnail = folder.newFile("thumb.jpg")
        // The thumbnail path is set after store() has saved, so the row is saved again to record
        // it.
        val item = store("gone").apply { thumbnailPath = thumbnail.path }
        Observable.create(SaveSettingsOnSubscribe(item.toEntityPreset())).test()
        val gallery = launch()
        gallery.select("gone")
        gallery.bar.imageView4.performClick()
        settle()

        assertEquals(0, rows().size)
        assertFalse(thumbnail.exists())
        // The media file stays on disk; only the row and the thumbnail go.
        assertTrue(File(Uri.parse(item.galleryUriPath).path!!).exists())
        assertEquals(0, gallery.grid.adapter!!.itemCount)
    }

    @Test
    fun savingExportsTheSelectionIntoTheDeviceGalleryAndSaysSo() {
        store("keep", EditAdjustments(LutAdjustment(LutPreset.FRESH, 70)))
        val resolver = app.contentResolver
        val collection = MediaStore.Images.Media.getContentUri("external_primary")
        val written = ByteArrayOutputStream()
        val probe = resolver.insert(collection, ContentValues())!!
        // The resolver returns no stream for a row unless one is registered. The probe insert
        // finds the current id, and the stream is registered for the next id, which the save's
        // insert is expected to get.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(collection, ContentUris.parseId(probe) + 1), written)
        val gallery = launch()
        gallery.select("keep")
        gallery.bar.imageView5.performClick()
        // The latest dialog's title, or null when no dialog is found.
        fun title() = ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
        waitFor { title() == activity.getString(R.string.saving_success_title) }

        assertTrue(written.size() > 0)
        // The export progress dialog is gone or detached once saving ends.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ExportingProgressDialog")?.takeIf { it.isAdded })
        assertEquals(activity.getString(R.string.saving_success_title), title())
    }

    @Test
    fun anItemOpensInTheEditorAndComesBackWithItsEditAndTheTutorialOnce() {
        store("edit")
        val gallery = launch()
        gallery.select("edit")
        // imageView2 opens the selected item in EditActivity for a result, passing its id as
        // GALLERY_ITEM_ID.
        gallery.bar.imageView2.performClick()
        settle()
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditActivity::class.java.name, editor.intent.component!!.className)
        assertEquals("edit", editor.intent.getStringExtra("GALLERY_ITEM_ID"))

        // The editor saved a new edit and a thumbnail for it.
        val edited = rows().single().apply { adjustments.lutsAdjustments = LutAdjustment(LutPreset.FRESH); thumbnailPath = "thumb.jpg" }
        // The changed row is saved before the result arrives, so the gallery must reload from
        // storage to show it.
        Observable.create(SaveSettingsOnSubscribe(edited.toEntityPreset())).test()
        // The result names the item by id; waitFor then holds until the reloaded item carries a
        // thumbnail.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("GALLERY_ITEM_ID", "edit"))
        waitFor { gallery.viewModel.items.value!!.single().thumbnailPath != null }

        val shown = gallery.viewModel.items.value!!.single()
        assertEquals(LutPreset.FRESH, shown.adjustments.lutsAdjustments.type)
        assertEquals("thumb.jpg", shown.thumbnailPath)
        // After the return from the editor, the tutorial dialog is in the fragment manager.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TutorialDialog"))
    }

    @Test
    fun anItemImportedByContentUriStaysInTheGrid() {
        val uri = Uri.parse("content://media.example/photo/7")
        // A content URI is no file path; registering an input stream lets the resolver open it as
        // a JPEG.
        shadowOf(app.contentResolver).registerInputStream(uri, photo("c.jpg").inputStream())
        val item = GalleryItem("content", 1L, false, true, uri.toString(), null, EditAdjustments())
        Observable.create(SaveSettingsOnSubscribe(item.toEntityPreset())).test()
        val gallery = launch()
        assertEquals(listOf("content"), gallery.ids)
        // The item stays in the view model and the grid has cells for it, so an item not backed by
        // a file isn't dropped at load.
        assertNotEquals(0, gallery.grid.adapter!!.itemCount)
    }
}
