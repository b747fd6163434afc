/*
 * Hosts each template page fragment alone in a plain AppCompatActivity, inside a 540x960 container
 * that is measured and laid out by hand. This lets pages be checked without the editor around
 * them. Tests walk every TemplateType through inflation and slot geometry and through the export's
 * layout step. They also cover picking, panning and removing an image in a slot, the storage
 * permission flow before the picker, and the tap-driven states of a text sticker. Each page is
 * removed before the next is added, so the container holds one page at a time.
 */
package app.template.sticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.sticker.EditMode
import app.template.picker.AspectRatio
import app.template.picker.TemplateType
import org.jalrovan.presentation.widgets.sticker.StickerTextView
import org.jalrovan.presentation.widgets.sticker.TemplateImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TemplatePagesTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * generateViewId gives the container an id for fragment transactions to target.
     */
    private val container = FrameLayout(activity).apply { id = View.generateViewId() }

    init {
        // Set in init, before any test body runs, so commitNow in host can find container.id among
        // the activity's views.
        activity.setContentView(container)
    }

    /** Adds the page as TemplatesFragment does (type, ratio, touch time) and lays it out. */
    private fun host(type: TemplateType): BaseTemplateFragment {
        // type.page() builds the fragment for the type, and the three fields are set before the
        // transaction adds it.
        val page = type.page().apply {
            templateType = type
            ratio = AspectRatio.RATIO_9_16
            touchTime = System.currentTimeMillis()
        }
        activity.supportFragmentManager.beginTransaction().add(container.id, page).commitNow()
        // Nothing measures views in a test, so layout is forced at 540x960, a 9:16 box.
        layOut()
        return page
    }

    private fun layOut() {
        container.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 540, 960)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, downTime: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val down = SystemClock.uptimeMillis()
        // A down and an up at the same point make a tap.
        touch(view, MotionEvent.ACTION_DOWN, x, y, down)
        touch(view, MotionEvent.ACTION_UP, x, y, down)
        // Past the double-tap time, so the next tap is a tap of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun everyPageInflatesItsLayoutAndExportsItsItemsLayersAndBlends() {
        for (type in TemplateType.values()) {
            val page = host(type)
            val content = page.getContentView()!!
            // The fragment's root view is its content view, and the sticker layer sits directly
            // inside it.
            assertSame(type.name, page.view, content)
            assertSame(type.name, content, page.stickerLayer.parent)
            // Each page has at least one item, with one media slot per item.
            assertTrue(type.name, page.items.isNotEmpty() && page.getMediaSlots().size == page.items.size)
            // After recalculateAreas, each area holds fractions of the container, which the slots'
            // pixel bounds are checked against.
            page.recalculateAreas()
            // Items with a Scaled mask are left out of the position check.
            for (item in page.items.filter { it.mask !is Scaled }) {
                // Every slot stands where its area puts it (rotation turns the drawing only).
                val slot = item.view!!
                val area = item.area
                // Area values are fractions: x = 0.1 should put the slot's left at 54 px, within 3
                // px, and sizes must match within 2 px.
                assertTrue("$type ${slot.left},${slot.top} $area", abs(slot.left - area.x * 540) < 3 && abs(slot.top - area.y * 960) < 3)
                assertTrue("$type ${slot.width}x${slot.height} $area", abs(slot.width - area.width * 540) < 2 && abs(slot.height - area.height * 960) < 2)
            }
            // The export's layout step inserts every layer and blend at its index.
            var exported: List<TemplateItem>? = null
            // Runs the export's layout step synchronously; the first element of its callback
            // result is the ordered list of entries.
            StickerLayoutTask(page, page.idViewPairs, page.items.toMutableList()) { exported = it.first }.invoke()
            // The result holds every item, plus one entry per id-view pair and one per blend.
            assertEquals(type.name, page.items.size + page.idViewPairs.size + page.blends.size, exported!!.size)
            // Each blend's first value is an index into the result, and the entry there must carry
            // a blend.
            assertTrue(type.name, page.blends.all { exported!![it.first].blend != null })
            activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        }
    }

    private fun pickedImage(): Uri {
        val file = File(activity.cacheDir, "picked.png")
        // A 400x100 PNG, four times as wide as it is tall; the shown bitmap's 4:1 shape is checked
        // against it below.
        file.outputStream().use { Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aPickedImageFillsSlotOneOfAPageOfEachFamilyPansAndIsRemoved() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val image = pickedImage()
        // Types are grouped by the name before the last underscore, so FILM_BLACK_1 and
        // FILM_BLACK_2 fall under FILM_BLACK, and the first page of each group is tested.
        for (family in TemplateType.values().groupBy { it.name.substringBeforeLast('_') }.values) {
            val page = host(family.first())
            val item = page.items.first()
            val slot = item.view!!
            tap(slot)
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(family.first().name, Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(image))
            // Polls up to 200 times, 10 ms each, running the main looper each time, until the slot
            // shows a bitmap.
            for (i in 0 until 200) {
                if (slot.drawable is BitmapDrawable) break
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(image.toString(), item.path)
            // A filled slot arms its remove button.
            assertTrue(slot.removeBtnActive)
            val shown = (slot.drawable as BitmapDrawable).bitmap
            // Within 0.05 of 4:1, so the bitmap keeps the picked image's proportions.
            assertEquals(4f, shown.width / shown.height.toFloat(), .05f)

            // A drag pans the wide picture: the item's visible centre follows.
            val down = SystemClock.uptimeMillis()
            touch(slot, MotionEvent.ACTION_DOWN, slot.width / 2f, slot.height / 2f, down)
            touch(slot, MotionEvent.ACTION_MOVE, slot.width / 2f + 40, slot.height / 2f, down)
            touch(slot, MotionEvent.ACTION_UP, slot.width / 2f + 40, slot.height / 2f, down)
            // A 40 px drag to the right moves the visible centre left of 0.5, while the scale
            // stays at 1.
            assertTrue("${family.first()} ${item.move}", item.move.x < .5f)
            assertEquals(1.0, item.scale, 1e-6)

            // The remove button runs along the top of the slot.
            tap(slot, slot.width / 2f, 20 * activity.resources.displayMetrics.density)
            // Removing clears the item's path, disarms the button and drops the bitmap.
            assertNull(item.path)
            assertTrue(!slot.removeBtnActive && slot.drawable !is BitmapDrawable)
            activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        }
    }

    /** Answers the permission request the page made, as the system's dialog would. */
    private fun answerPermission(grant: Int): List<String?> {
        // Drains every activity started so far; the permission request is the one with the
        // request-permissions action.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
        val request = started.single { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Answers with the same names and one result per name, the extras a request-permissions
        // result carries.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { grant }))
        // The actions of any activities started after the answer come first, followed by the
        // requested names.
        return generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList() + names
    }

    @Test
    fun thePickerWaitsForTheStoragePermissionAndARefusalDropsIt() {
        val page = host(TemplateType.CLEAN_2)
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        // Tapping the second slot asks for READ_MEDIA_IMAGES before any picker starts.
        tap(page.items[1].view!!)
        // After a refusal no picker starts, so only the permission name comes back.
        assertEquals(listOf(permission), answerPermission(PackageManager.PERMISSION_DENIED))

        tap(page.items[1].view!!)
        // Granted in the shadow as well as in the answer below.
        shadowOf(activity.application).grantPermissions(permission)
        // This time the picker's ACTION_GET_CONTENT starts once the permission is granted.
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, permission), answerPermission(PackageManager.PERMISSION_GRANTED))
    }

    @Test
    fun aTextStickerGoesFromInitToMoveToEditOnTapsAndItsDeleteControlRemovesIt() {
        val page = host(TemplateType.FILM_BLACK_1)
        val sticker = StickerTextView(page.requireContext())
        // The sticker starts with its controls hidden.
        sticker.setControlsVisibility(false)
        page.stickerLayer.addView(sticker)
        // Laid out again so the added sticker has a size and taps land on it.
        layOut()
        assertEquals(listOf(sticker), page.findStickerTextViews())

        assertEquals(EditMode.INIT, sticker.state)
        assertNotEquals(View.VISIBLE, sticker.deleteButton.visibility)
        // The first tap moves the sticker from INIT to MOVE and shows the delete control.
        tap(sticker)
        assertEquals(EditMode.MOVE, sticker.state)
        assertEquals(View.VISIBLE, sticker.deleteButton.visibility)
        // A second tap, past the double-tap time, moves it from MOVE to EDIT with a focused
        // EditText.
        tap(sticker)
        assertEquals(EditMode.EDIT, sticker.state)
        assertNotNull(sticker.editText)
        assertTrue(sticker.editText!!.hasFocus())

        // Deleting detaches the sticker from the layer, so findStickerTextViews then finds none.
        sticker.deleteButton.performClick()
        assertNull(sticker.parent)
        assertTrue(page.findStickerTextViews().isEmpty())
    }
}
