/*
 * Base of every template page. onViewCreated lets the page prepare, drops the previous view's
 * items and blends, and lays a full-size sticker layer over the content view. It then lets the
 * page add its overlays, raises the sticker layer above them, wires every photo slot and repaints
 * the background. items loads once per view and remembers the items that came with no area, which
 * recalculateAreas measures before export. Tapping an empty slot remembers it for the picker's
 * result, and the slot's later zoom and pan are written back into its item.
 */
package app.template.sticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.image.render.LazyBitmap
import app.sticker.StickerView
import app.template.picker.AspectRatio
import app.template.picker.TemplateType
import com.bumptech.glide.Glide
import com.zhihu.matisse.Matisse
import org.jalrovan.presentation.widgets.sticker.StickerTextView
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

/**
 * A story template page. The page inflates its layout and names its photo slots (loadItems), the
 * layers snapshotted at export (getLayers) and the view that carries the background
 * (getContentView). The base adds the text sticker layer on top, fills a slot with a picked image,
 * keeps each slot's zoom and pan in its item, and adds the blend overlays the page asks for.
 */
abstract class BaseTemplateFragment : Fragment() {

    /** How the item areas of a 9:16 layout are fitted to a 4:5 export. */
    enum class SizeMode { FIXED_HEIGHT, FIXED_WIDTH, NONE }

    /** An action that waits for the storage permission, with the page that asked for it. */
    class PendingAction(val host: BaseTemplateFragment, val action: () -> Unit)

    /** The ratio the page is shown and exported at. */
    var ratio: AspectRatio = AspectRatio.RATIO_9_16
    lateinit var templateType: TemplateType

    /** Types whose layers stay in a centred 9:16 band of a 4:5 export instead of being rescaled. */
    val templateTypes: Collection<TemplateType> = emptySet()

    /**
     * Starts as the page's default colour. applyBackground overwrites it, and onViewCreated
     * repaints it, so the colour survives a recreated view.
     */
    var backgroundColor: Int = getDefaultBackgroundColor()

    /** When the page was added; the pager uses it as the page's id. */
    var touchTime: Long = 0

    /** How far the page is moved up to keep the edited sticker above the keyboard. */
    var keyboardTranslation: Int = 0

    /** The content view's layout width and height before export resized it; export restores them. */
    var cropWidth: Int = 0
    var cropHeight: Int = 0

    /** The overlay that holds the user's text stickers, above everything else on the page. */
    lateinit var stickerLayer: ViewGroup

    /** The blend overlays, each with the index it takes in the export's item list. */
    val blends: MutableList<Pair<Int, TemplateItem>> = mutableListOf()

    /** Reports single taps; a tap outside every sticker sets the stickers back to INIT. */
    val gestureDetector: GestureDetector by lazy { GestureDetector(requireContext(), StickerView.TapGestureListener()) }

    /**
     * Null means the items are not loaded for the current view; loadItems then runs on the next
     * read of items.
     */
    private var cachedItems: List<TemplateItem>? = null

    /** Items that the page gave no area: theirs is measured from their views. */
    private var measuredItems: List<TemplateItem> = emptyList()

    /** The slot waiting for the picker's result. */
    private var pickingItem: TemplateItem? = null

    /**
     * Only one action waits at a time; a second request before the answer replaces the first.
     */
    private var pendingAction: PendingAction? = null

    /**
     * onViewCreated requires a non-null content view, while areaOf falls back to the whole area
     * without one.
     */
    abstract fun getContentView(): ViewGroup?

    /** The page's photo slots and assets in drawing order; read once per view through items. */
    abstract fun loadItems(): List<TemplateItem>

    /** Views snapshotted at export, each with the index it takes in the item list. */
    open fun getLayers(): List<Pair<Int, ConstraintLayout?>> = emptyList()

    /**
     * Called from a property initialiser while the base class is constructed, so an override runs
     * before the subclass's own fields are set.
     */
    open fun getDefaultBackgroundColor(): Int = Color.WHITE

    /** Runs when the page's view is created, before anything reads it. */
    open fun onReady() {}

    /** Runs once the page's views are there; pages add their blends here. */
    open fun onLayoutReady() {}

    /** The page's items, loaded once for its view; export changes their areas in place. */
    val items: List<TemplateItem>
        get() = cachedItems ?: loadItems().also { loaded ->
            cachedItems = loaded
            // Only items whose width and height are both zero are measured later; an item with
            // just one of them zero keeps its area.
            measuredItems = loaded.filter { it.area.width == 0.0 && it.area.height == 0.0 }
        }

    val idViewPairs: MutableList<Pair<Int, View>>
        get() = getLayers().mapNotNull { (index, layer) -> layer?.let { index to it } }.toMutableList()

    /** "9:16" or "4:5": the ratio the page's layout is drawn at. */
    val ratioName: String
        get() = (getContentView()?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio ?: "9:16"

    /** The slots a picture goes into. */
    fun getMediaSlots(): List<TemplateItem> = items.filter { it.view != null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the page is ready before getContentView and items are read below.
        onReady()
        // The items hold this view's slots, so they are loaded again rather than reused from an
        // earlier view.
        cachedItems = null
        // onLayoutReady adds the blends again, so the old view's entries are dropped first.
        blends.clear()
        val content = requireNotNull(getContentView())
        stickerLayer = ConstraintLayout(requireContext())
        content.addView(stickerLayer, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Overlays the page adds here land after the sticker layer, which bringToFront then puts
        // back on top.
        onLayoutReady()
        stickerLayer.bringToFront()
        items.forEach { item -> item.view?.let { bindSlot(item, it) } }
        applyBackground(backgroundColor, ratio)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems = null
    }

    private fun bindSlot(item: TemplateItem, slot: TemplateImageView) {
        slot.setOnClickListener {
            // Only an empty slot reacts to a tap; a filled one is emptied through its remove
            // button.
            if (item.path == null) {
                pickingItem = item
                // The launcher runs at once when the permission is held; otherwise it waits in
                // pendingAction for the permission answer.
                runWithStoragePermission(this, MediaPickerLauncher(this, 1))
            }
        }
        slot.onRemoveListener = { clearSlot(item) }
        slot.onZoomPanListener = { zoom, center ->
            if (item.path != null) {
                item.scale = zoom.toDouble()
                item.move = center
            }
        }
    }

    /** Shows the picture in the item's slot; its zoom and pan start fitted and centred. */
    fun fillSlot(item: TemplateItem, uri: Uri) {
        val slot = item.view ?: return
        item.path = uri.toString()
        item.scale = 1.0
        item.move = PointF(.5f, .5f)
        slot.removeBtnActive = true
        // dontTransform leaves the loaded picture untouched by Glide transformations, and the slot
        // applies zoom and pan itself.
        Glide.with(this).load(uri).dontTransform().into(slot)
    }

    /** Empties the item's slot: it shows the "add" placeholder again. */
    fun clearSlot(item: TemplateItem) {
        val slot = item.view ?: return
        item.path = null
        item.scale = 1.0
        item.move = PointF(.5f, .5f)
        slot.removeBtnActive = false
        Glide.with(this).clear(slot)
        slot.initView()
        slot.invalidate()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and cancelled picks are ignored. After a cancel, pickingItem stays set
        // until the next tap on an empty slot replaces it.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            val item = pickingItem ?: return
            // Only the first picked image is used. With none, the slot stays empty, and
            // pickingItem is cleared either way.
            Matisse.obtainResult(data).firstOrNull()?.let { fillSlot(item, it) }
            pickingItem = null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val pending = pendingAction
        if (requestCode == STORAGE_REQUEST && pending != null) {
            // Cleared before the answer is handled, so a pending action is handled at most once.
            pendingAction = null
            // An empty result, as when the request is interrupted, counts as a denial, and a
            // denied action is dropped.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                RefreshAction(pending).invoke()
            }
        }
    }

    /** Paints the page in the colour; pages also tint their own colour views. */
    open fun applyBackground(color: Int, ratio: AspectRatio) {
        backgroundColor = color
        getContentView()?.setBackgroundColor(color)
    }

    /**
     * Measures the area of every item the page gave none from its view's bounds in the content
     * view; zoom and pan are already in the items.
     */
    open fun recalculateAreas() {
        // Reading items loads them if needed, which fills measuredItems before it is used.
        items
        // Bounds are read as laid out now; items that got an area from the page keep it.
        measuredItems.forEach { item -> item.view?.let { item.area = areaOf(it) } }
    }

    /** An item drawn from a snapshot of the view, at the view's place in the content view. */
    fun createSnapshotItem(view: View): TemplateItem =
        TemplateItem(area = areaOf(view), bitmap = LazyBitmap(ViewSnapshot(view)))

    /** The page as it shows now. */
    fun captureBitmap(): Bitmap = ViewSnapshot(requireNotNull(getContentView())).invoke(0)

    fun addScreenBlend(parent: ViewGroup, area: Area, drawableId: Int, index: Int) =
        addBlend(parent, area, drawableId, index, PorterDuff.Mode.SCREEN)

    fun addLightenBlend(parent: ViewGroup, area: Area, drawableId: Int, index: Int) =
        addBlend(parent, area, drawableId, index, PorterDuff.Mode.LIGHTEN)

    /**
     * Shows the drawable over the area of parent, mixed with what lies below in the mode, and
     * adds it to the export at index.
     */
    private fun addBlend(parent: ViewGroup, area: Area, drawableId: Int, index: Int, mode: PorterDuff.Mode) {
        val overlay = ImageView(requireContext())
        overlay.setImageResource(drawableId)
        overlay.scaleType = ImageView.ScaleType.FIT_XY
        // On a hardware layer the paint's transfer mode is used when the layer is composited,
        // mixing the overlay with what was drawn below it.
        overlay.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply { xfermode = PorterDuffXfermode(mode) })
        // Zero size with percent match constraints makes area.width and area.height fractions of
        // the parent, which must be a ConstraintLayout for them to apply.
        val params = ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
            matchConstraintPercentWidth = area.width.toFloat()
            matchConstraintPercentHeight = area.height.toFloat()
            // The bias places the overlay within the free space. For example, x 0.2 with width 0.5
            // leaves 0.5 free, and bias 0.4 puts the left edge at 0.4 × 0.5 = 0.2 of the parent. A
            // full-width area has no free space and takes bias 0 instead of dividing by zero.
            horizontalBias = if (area.width < 1.0) (area.x / (1.0 - area.width)).toFloat() else 0f
            verticalBias = if (area.height < 1.0) (area.y / (1.0 - area.height)).toFloat() else 0f
        }
        parent.addView(overlay, params)
        // The export gets the same area and the drawable with its mode, at the index the page
        // chose.
        blends.add(index to TemplateItem(area = area, blend = Blend(drawableId, mode)))
    }

    /** The text stickers on the page: the user's and those the layout holds. */
    fun findStickerTextViews(): List<StickerTextView> {
        val found = mutableListOf<StickerTextView>()
        // Searches depth first in child order; a StickerTextView's own children are not searched.
        fun collect(group: ViewGroup) {
            for (i in 0 until group.childCount) {
                when (val child = group.getChildAt(i)) {
                    is StickerTextView -> found.add(child)
                    is ViewGroup -> collect(child)
                }
            }
        }
        getContentView()?.let { collect(it) }
        return found
    }

    /**
     * Moves the page up so that the sticker being typed in stays above a keyboard of this height.
     */
    fun updateKeyboardTranslation(keyboardHeight: Int) {
        val page = view ?: return
        // Without a view or a focused sticker, the translation is left as it is.
        val edited = findStickerTextViews().firstOrNull { it.editText?.hasFocus() == true } ?: return
        val location = IntArray(2)
        edited.getLocationOnScreen(location)
        val keyboardTop = page.rootView.height - keyboardHeight
        // The sticker's bottom as it would be with the page in its place.
        val stickerBottom = location[1] + edited.height - page.translationY.toInt()
        // A sticker already above the keyboard gives 0, which moves the page back down.
        keyboardTranslation = maxOf(0, stickerBottom - keyboardTop)
        animateTranslation(keyboardTranslation)
    }

    /** Slides the page up by translation pixels (0 puts it back). */
    fun animateTranslation(translation: Int) {
        view?.animate()?.translationY(-translation.toFloat())?.setDuration(200)?.start()
    }

    /** The area the view covers in the content view, in fractions of it. */
    private fun areaOf(view: View): Area {
        val content = getContentView() ?: return Area(0.0, 0.0, 1.0, 1.0)
        // A missing or not yet laid out content view gives the whole area.
        if (content.width == 0 || content.height == 0) return Area(0.0, 0.0, 1.0, 1.0)
        val bounds = Rect(0, 0, view.width, view.height)
        // The view's bounds become content coordinates; the content view itself already starts at
        // 0, 0.
        if (view !== content) content.offsetDescendantRectToMyCoords(view, bounds)
        // A 540×480 view at 0, 960 in a 1080×1920 content view gives x 0, y 0.5, width 0.5, height
        // 0.25.
        return Area(
            bounds.left / content.width.toDouble(),
            bounds.top / content.height.toDouble(),
            bounds.width() / content.width.toDouble(),
            bounds.height() / content.height.toDouble(),
        )
    }

    companion object {
        private const val STORAGE_REQUEST = 1004

        private val storagePermission: String
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        /** Runs the action once the page may read the user's pictures, asking for that first. */
        fun runWithStoragePermission(host: BaseTemplateFragment, action: () -> Unit) {
            // When granted, the action runs at once, before this returns.
            if (ContextCompat.checkSelfPermission(host.requireContext(), storagePermission) == PackageManager.PERMISSION_GRANTED) {
                action()
            } else {
                // Stored on the page that asks, whose onRequestPermissionsResult receives the
                // answer.
                host.pendingAction = PendingAction(host, action)
                host.requestPermissions(arrayOf(storagePermission), STORAGE_REQUEST)
            }
        }
    }
}
