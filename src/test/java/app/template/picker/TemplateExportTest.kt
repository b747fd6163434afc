/*
 * Drives MainActivity end to end under Robolectric. It opens the Templates tab, fills every photo
 * slot through a faked ACTION_GET_CONTENT result, and presses save to export each page to
 * MediaStore. Shadowed content resolver output streams capture the bytes of each export so the
 * JPEG sizes can be decoded and checked, and the insert statements show which rows were created.
 * Permissions and preference flags must be set before the activity is built. Every interaction is
 * followed by idle() so posted work and image loads land before the assertions.
 */
package app.template.picker

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.GalleryPaths
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TemplateExportTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication() as Application
        // Granted up front so neither picking nor saving stops for a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // Written before the activity is built so the flags are in place when it starts; commit()
        // writes synchronously, unlike apply().
        app.getSharedPreferences("AppPrefs", 0).edit().putBoolean("introductionCocoaRose", true).putBoolean("adKey", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Five 10 ms steps of the main looper's clock, so posts delayed within that range also run;
     * plain idle() would not advance time.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun view(id: Int): View = activity.findViewById(id)

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
     * thumbnail must be on screen or the !! fails.
     */
    private fun thumbnail(position: Int) =
        click(activity.findViewById<RecyclerView>(R.id.rvTemplates).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.ivTemplateIcon))

    /** Templates tab, the first (free) FILM_BLACK thumbnail, then with two pages the second one too. */
    private fun openEditor(pages: Int): TemplatesFragment {
        // Setting selectedItemId runs the navigation listener, as a user tap would.
        activity.findViewById<BottomNavigationView>(R.id.vgNavigation).selectedItemId = R.id.nav_templates
        idle()
        thumbnail(0)
        // The thumbnail click put the editor into the placeholder in place of the picker.
        val editor = activity.supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder) as TemplatesFragment
        if (pages == 2) {
            // The second page is picked from the editor's own picker list, which thumbnail() finds
            // by the same rvTemplates id.
            click(view(R.id.vNewTemplateArea))
            thumbnail(1)
        }
        // take(pages) trims the expected list, so with one page only FILM_BLACK_1 is expected.
        assertEquals(listOf(TemplateType.FILM_BLACK_1, TemplateType.FILM_BLACK_2).take(pages), editor.pagerAdapter.items.map { it.templateType })
        return editor
    }

    /**
     * Taps each empty slot of the page and answers the picker with a photo of the test's: 40x64, which
     * Glide fits to the first page's slot 99 px wide; at 4:5 that slot is 100 px wide.
     */
    private fun fill(editor: TemplatesFragment, page: Int) {
        for (slot in editor.pagerAdapter.items[page].getMediaSlots()) {
            click(slot.view!!)
            // Reading the next started activity removes it from the shadow's queue, so each slot's
            // request is read exactly once.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // Each slot gets a new 40x64 JPEG in the temporary folder, which the rule deletes
            // after the test.
            val file = folder.newFile().apply { outputStream().use { Bitmap.createBitmap(40, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            // Delivers the file uri to the activity as the picker's result, for the tapped slot.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // Glide decodes the photo off the main thread; the slot shows it once that is done.
            repeat(200) { if (slot.view!!.drawable !is BitmapDrawable) { Thread.sleep(10); idle() } }
            // After up to 200 rounds of 10 ms, about two seconds, the slot must show a bitmap or
            // the test fails.
            assertTrue(slot.view!!.drawable is BitmapDrawable)
        }
    }

    /** Save, then OK in the export sheet; the page is back at its size on screen afterwards. */
    private fun save(editor: TemplatesFragment) {
        click(view(R.id.tvSave))
        // The sheet spans the screen's width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ShadowDialog.getLatestDialog().window!!.attributes.width)
        // OK in the sheet starts the export; both width and height of every page must be
        // MATCH_PARENT again once it is done.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNextBtnBtn))
        for (page in editor.pagerAdapter.items) {
            val params = page.getContentView()!!.layoutParams
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT, params.width to params.height)
        }
        assertEquals(View.GONE, view(R.id.ivScreenshot).visibility)
    }

    /**
     * The title of the newest dialog, or null when it has no alert title view.
     */
    private fun latestTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    private val resolver get() = activity.contentResolver
    /**
     * The primary external volume's image collection, where the export inserts its rows.
     */
    private val collection = MediaStore.Images.Media.getContentUri("external_primary")

    /** The uris of the next n rows inserted (each comes right after the one inserted here). */
    private fun nextRows(n: Int): List<Uri> {
        // An empty probe row reveals the current id. The export's rows take the ids after it,
        // which is also why insertStatements.drop(1) skips the probe further on.
        val probe = ContentUris.parseId(resolver.insert(collection, ContentValues())!!)
        return (1..n).map { ContentUris.withAppendedId(collection, probe + it) }
    }

    @Test
    fun everyPageIsSavedAsAJpegAtTheExportSizeOfTheRatio() {
        val editor = openEditor(2)
        fill(editor, 0)
        fill(editor, 1)
        // One capture stream for each of the four rows expected: two pages, saved twice.
        val written = nextRows(4).map { ByteArrayOutputStream().also { out -> shadowOf(resolver).registerOutputStream(it, out) } }

        save(editor)
        assertEquals("Saved!", latestTitle())
        // Switching to 4:5 between the saves changes the export size of both pages.
        click(view(R.id.tvRatio4x5))
        save(editor)
        assertEquals("Saved!", latestTitle())

        val rows = shadowOf(resolver).insertStatements.drop(1)
        assertEquals(4, rows.size)
        // Every row is written under DCIM in a folder named after the app.
        rows.forEach { assertEquals("DCIM/${GalleryPaths.appName}/", it.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)) }
        val sizes = written.map { out -> out.toByteArray().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height } }
        // In insert order, the first save writes both 9:16 pages at 1386x2464 (1386/2464 = 9/16)
        // and the second writes both 4:5 pages at 1728x2160.
        assertEquals(listOf(1386 to 2464, 1386 to 2464, 1728 to 2160, 1728 to 2160), sizes)
    }

    @Test
    fun anEmptySlotAsksForPhotosAndWritesNothing() {
        val editor = openEditor(2)
        fill(editor, 0)

        // The second page's slots are still empty, so save stops before any export.
        click(view(R.id.tvSave))

        assertEquals("No Media Selected", latestTitle())
        // Neither the export dialog nor any MediaStore row appears.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ExportingTemplatesDialog"))
        assertTrue(shadowOf(resolver).insertStatements.isEmpty())
    }

    @Test
    fun aFailedSaveShowsTheErrorAndNotTheSuccessDialog() {
        val editor = openEditor(1)
        fill(editor, 0)
        // Opening the stream for the row the save will insert throws, which makes the export fail.
        shadowOf(resolver).registerOutputStreamSupplier(nextRows(1).single()) { throw FileNotFoundException("storage full") }

        save(editor)

        // The failure shows up as the default error toast.
        assertEquals(activity.getString(R.string.default_error), ShadowToast.getTextOfLatestToast())
        assertNotEquals("Saved!", latestTitle())
    }
}
