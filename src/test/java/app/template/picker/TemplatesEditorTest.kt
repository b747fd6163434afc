/*
 * Exercises the template picker (TemplatesFragment2) and the page editor (TemplatesFragment)
 * inside a HostActivity. It covers style tabs and thumbnail locks, adding, deleting and undoing
 * pages, background colours, ratio switching, text sticker styling and resizing a sticker by its
 * left handle. Fragments are swapped in vgFragmentPlaceholder and current() reads whichever is
 * there, so a step can check which screen the last click led to. Every click is followed by a 10
 * ms idle, which runs posted work and moves the clock forward. The editor's pager adapter items
 * and view model items are compared so that both stay in step.
 */
package app.template.picker

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sticker.EditMode
import app.sticker.FontFamily
import app.sticker.TextAlignment
import app.ui.base.HostActivity
import com.android.billingclient.api.FakeBillingStore
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.StickerTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TemplatesEditorTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Before
    fun unpaid() = FakeBillingStore.reset()

    // Past a millisecond, so each page gets its own touchTime (the pager's id).
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /**
     * The fragment now in the placeholder, or null when none was added.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun grid(root: View, id: Int = R.id.rvTemplates) = root.findViewById<RecyclerView>(id)

    /**
     * With an id the click goes to that child view, such as the thumbnail icon, otherwise to the
     * whole row; the row must be laid out or the !! fails.
     */
    private fun clickItem(list: RecyclerView, position: Int, id: Int? = null) {
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) item else item.findViewById(id)).performClick()
        idle()
    }

    /** The editor opened from the picker's first FILM_BLACK thumbnail (free). */
    private fun openEditor(): TemplatesFragment {
        // The picker goes into the placeholder first; tapping a free thumbnail replaces it with
        // the editor, hence the cast on return.
        activity.replaceFragment(TemplatesFragment2(), R.id.vgFragmentPlaceholder, false, false, false, false)
        idle()
        clickItem(grid(current()!!.requireView()), 0, R.id.ivTemplateIcon)
        return current() as TemplatesFragment
    }

    /**
     * Opens the editor's own picker and picks from whichever style tab is selected there.
     */
    private fun addPage(editor: TemplatesFragment, position: Int) {
        val root = editor.requireView()
        click(root, R.id.vNewTemplateArea)
        clickItem(grid(root), position, R.id.ivTemplateIcon)
    }

    @Test
    fun pickerShowsEachStylesThumbnailsLockedForUnpaidAndAFreeOneOpensTheEditor() {
        // The placeholder is empty at the start, so adding puts the picker there just as replacing
        // would.
        activity.addFragment(TemplatesFragment2(), R.id.vgFragmentPlaceholder, false, false, false, false)
        idle()
        val picker = current() as TemplatesFragment2
        val root = picker.requireView()
        // Each style tab is mapped to a fresh instance of its category, whose items are the
        // thumbnails expected for it.
        val styles = mapOf(
            R.id.tvFilmBlack to FilmBlackTemplates(), R.id.tvFilmWhite to FilmWhiteTemplates(),
            R.id.tvFloral to FloralTemplates(), R.id.tvZine to ZineTemplates(),
            R.id.tvHypervisual to HypervisualTemplates(), R.id.tvCyber to CyberTemplates(),
            R.id.tvEditorial to EditorialTemplates(), R.id.tvClean to CleanTemplates(), R.id.tvLine to LineTemplates()
        )
        for ((tab, category) in styles) {
            click(root, tab)
            // A tab tap swaps the adapter's items for that category's list, compared by equality.
            assertEquals(category.items, picker.thumbnailsAdapter.items)
            val list = grid(root)
            assertEquals(category.items.size, list.adapter!!.itemCount)
            category.items.forEachIndexed { i, item ->
                val lock = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ivLockIcon)
                // Thumbnails whose item is visible hide the lock as INVISIBLE, and all others show
                // it; the failure message joins the category title and the index.
                assertEquals(category.title + i, if (item.visible) View.INVISIBLE else View.VISIBLE, lock.visibility)
            }
            // Only the chosen tab is highlighted.
            for (other in styles.keys) {
                // createdFromResId tells which drawable resource supplied the tab's background.
                val background = shadowOf(root.findViewById<View>(other).background).createdFromResId
                assertEquals(other == tab, background == R.drawable.background_template_picker_selected)
            }
        }
        // 151 thumbnails over the nine styles, so a category that gains or loses items fails here.
        assertEquals(151, styles.values.sumOf { it.items.size })

        // A locked thumbnail does nothing; the first (free) one opens the editor with its page.
        click(root, R.id.tvFilmWhite)
        // Position 5 of FILM_WHITE is locked, so the picker stays in place.
        clickItem(grid(root), 5, R.id.ivTemplateIcon)
        assertSame(picker, current())
        clickItem(grid(root), 0, R.id.ivTemplateIcon)
        val editor = current() as TemplatesFragment
        assertEquals(listOf(TemplateType.FILM_WHITE_1), editor.pagerAdapter.items.map { it.templateType })
        // FILM_WHITE_1 is drawn by FilmWhite6Fragment, so the page class does not follow the
        // type's number.
        assertTrue(editor.pagerAdapter.items[0] is app.templates.filmwhite.FilmWhite6Fragment)
        // The counter reads current page / page count.
        assertEquals("1 / 1", editor.requireView().findViewById<TextView>(R.id.tvTemplatesCounter).text)

        // Deleting the only page goes back to the picker.
        click(editor.requireView(), R.id.vDeleteTemplateArea)
        assertTrue(current() is TemplatesFragment2)
    }

    @Test
    fun editorAddsUpToTwentyPagesDeletesTheCurrentOnePaintsAndSwitchesRatio() {
        val editor = openEditor()
        val root = editor.requireView()
        // The picker inside the editor: a locked thumbnail adds nothing.
        click(root, R.id.vNewTemplateArea)
        click(root, R.id.tvLine)
        // Position 4 of the LINE tab is locked, so the editor still has one page.
        clickItem(grid(root), 4, R.id.ivTemplateIcon)
        assertEquals(1, editor.pagerAdapter.itemCount)
        // The LINE tab stays selected, so pages 2 to 20 alternate between its positions 0 and 1; i
        // = 19 uses position 1, the LINE_2 page deleted below.
        for (i in 2..20) addPage(editor, i % 2)
        assertEquals(20, editor.pagerAdapter.itemCount)
        assertEquals(20, editor.viewModel.items.value!!.size)
        assertEquals("20 / 20", root.findViewById<TextView>(R.id.tvTemplatesCounter).text)
        // A 21st add is refused with a toast and changes neither the adapter nor the view model.
        addPage(editor, 0)
        assertEquals("The maximum number of templates has been reached", ShadowToast.getTextOfLatestToast())
        assertEquals(20, editor.pagerAdapter.itemCount)
        assertEquals(20, editor.viewModel.items.value!!.size)

        // Delete page 19 of 20 (LINE_2): the one after it takes its place.
        click(root, R.id.ivPrevious)
        val types = editor.pagerAdapter.items.map { it.templateType }
        click(root, R.id.vDeleteTemplateArea)
        // Index 18 is dropped: the first 18 types, then the one that was at index 19.
        assertEquals(types.take(18) + types[19], editor.pagerAdapter.items.map { it.templateType })
        // After the delete, the view model and the adapter still agree in order.
        assertEquals(editor.viewModel.items.value!!.map { it.type }, editor.pagerAdapter.items.map { it.templateType })
        assertEquals("19 / 19", root.findViewById<TextView>(R.id.tvTemplatesCounter).text)

        // Background colour: the picker opens and the sixth colour paints the current page.
        click(root, R.id.vChangeColorArea)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.incColorPickerRoot).visibility)
        clickItem(grid(root, R.id.rvTemplatesColors), 5)
        // Index 18 is the page shown after the delete, formerly page 20.
        val page = editor.pagerAdapter.items[18]
        val color = ContextCompat.getColor(activity, R.color.template_color_6)
        assertEquals(color, page.backgroundColor)
        // Both the page's stored colour and its content view's background must change.
        assertEquals(color, (page.getContentView()!!.background as ColorDrawable).color)
        click(root, R.id.ivTemplateColorCancel)
        assertEquals(View.GONE, root.findViewById<View>(R.id.incColorPickerRoot).visibility)

        // 4:5 and back to 9:16: every page and the pager take the ratio.
        fun pagerRatio() = (root.findViewById<View>(R.id.viewpager).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio
        click(root, R.id.tvRatio4x5)
        assertTrue(editor.pagerAdapter.items.all { it.ratio == AspectRatio.RATIO_4_5 })
        assertEquals("4:5", pagerRatio())
        click(root, R.id.tvRatio9x16)
        assertTrue(editor.pagerAdapter.items.all { it.ratio == AspectRatio.RATIO_9_16 })
        assertEquals("9:16", pagerRatio())
    }

    @Test
    fun textSettingsStyleTheStickerBeingEdited() {
        val editor = openEditor()
        val root = editor.requireView()
        // Adds a text sticker to the current page; it becomes the sticker layer's first child.
        click(root, R.id.vAddTextClickArea)
        val page = editor.pagerAdapter.items[0]
        val sticker = page.stickerLayer.getChildAt(0) as StickerTextView
        // The sticker is put straight into EDIT so it is the one being edited when the bar is
        // tapped.
        sticker.applyState(EditMode.EDIT)
        // The bar above the keyboard (MainActivity gives it this listener) opens the settings.
        root.findViewById<View>(R.id.tvEditTextSticker).setOnClickListener(StickerFocusClickListener(editor))
        click(root, R.id.tvEditTextSticker)
        // The bar's click made this sticker the editor's target.
        assertSame(sticker, editor.stickerTextView)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.vgEdittextRoot).visibility)

        click(root, R.id.tvEdittextFont7)
        val size = root.findViewById<SeekBar>(R.id.vgFontSizeSeekbar)
        // Calls the listener directly with fromUser set to true; progress 80 comes out as fontSize
        // 0.8 below.
        shadowOf(size).onSeekBarChangeListener.onProgressChanged(size, 80, true)
        idle()
        // Position 3, the fourth colour, maps to TextColor.COLOR_4 and template_color_4.
        clickItem(grid(root, R.id.rvTemplateStickerColors), 3)
        click(root, R.id.ivRightAlign)

        val settings = sticker.settings!!
        assertEquals(FontFamily.FONT_7, settings.font)
        assertEquals(0.8f, settings.fontSize)
        assertEquals(app.sticker.TextColor.COLOR_4, settings.color)
        assertEquals(TextAlignment.RIGHT, settings.alignment)
        val text = sticker.editText!!
        assertEquals(ContextCompat.getColor(activity, R.color.template_color_4), text.currentTextColor)
        // The EditText's pixel size follows the sticker's scaled size.
        assertEquals(sticker.getScaledTextSize(), text.textSize)
        // The chosen font button is fully opaque and the others are dimmed to half.
        assertEquals(1f, root.findViewById<View>(R.id.tvEdittextFont7).alpha)
        assertEquals(0.5f, root.findViewById<View>(R.id.tvEdittextFont1).alpha)
        assertEquals(3, (grid(root, R.id.rvTemplateStickerColors).adapter as StickerColorAdapter).selectedPosition)

        // Done closes the settings.
        click(root, R.id.tvEdittextDone)
        assertEquals(View.GONE, root.findViewById<View>(R.id.vgEdittextRoot).visibility)
        // Laid out again, the right-aligned text ends at the right edge of its box.
        assertEquals(text.layout.width.toFloat(), text.layout.getLineRight(0), 1f)
    }

    @Test
    fun theLeftHandleResizesTheStickerAndKeepsItsRightEdge() {
        val editor = openEditor()
        click(editor.requireView(), R.id.vAddTextClickArea)
        val sticker = editor.pagerAdapter.items[0].stickerLayer.getChildAt(0) as StickerTextView
        // MOVE shows the resize handles, and the idle lets them lay out before positions are read.
        sticker.applyState(EditMode.MOVE)
        idle()
        // The right edge before the drag, in the parent's coordinates.
        val right = sticker.x + sticker.width
        val holder = sticker.leftHolder
        // Each event's raw x is onScreen + x, and offsetLocation brings the local x back to x, so
        // code reading either raw or local coordinates sees the same drag.
        val onScreen = IntArray(2).also { holder.getLocationOnScreen(it) }[0].toFloat()
        // The sticker is at its widest (200 dp); a drag 40 px past the holder's left side asks for 40 px more.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to -holder.width - 40f, MotionEvent.ACTION_UP to -holder.width - 40f)) {
            // Down 10 px inside the holder, then move and up at holder.width + 40 px left of its
            // left edge.
            holder.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, onScreen + x, 0f, 0).apply { offsetLocation(-onScreen, 0f) })
            idle()
        }
        // Resizing from the left must shift x by as much as the width grows, so x + width stays
        // within 1 px.
        assertEquals(right, sticker.x + sticker.width, 1f)
    }

    @Test
    fun undoRemovesTheShownPageAndTheLastOneLeavesForThePicker() {
        val editor = openEditor()
        addPage(editor, 1)
        val undo = editor.binding.vUndo
        undo.performClick()
        idle()
        // The first undo removes the added page and leaves the first one.
        assertEquals(1, editor.pagerAdapter.items.size)
        undo.performClick()
        idle()
        // Undoing the only page leaves the editor for the picker.
        assertTrue(current() is TemplatesFragment2)
    }
}
