/*
 * Drives the editor from EditorViewModel events: each event is taken and turned into a list
 * refresh, a preview re-render, a crop layout or a panel change. Once the item is loaded, showItem
 * builds six horizontal lists and startPreview puts a GL preview over the photo, or over a looping
 * ExoPlayer video. applyCropState sizes that preview and fills cropState, which renderPreview
 * passes with the edit chain to the renderer. The subtitles are a separate view drawn on top. The
 * renderer is released when the view is destroyed and before a new preview starts.
 */
package app.edit.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.edit.main.adapters.DoneFilterAdapter
import app.edit.main.adapters.FilterAdapter
import app.edit.main.adapters.FilterAdapter2
import app.edit.main.adapters.FilterListAdapter
import app.edit.main.adapters.LutAdapter
import app.edit.main.adapters.PresetAdapter
import app.effect.model.GalleryItemLoader
import app.effect.model.ShimmyEffect
import app.effect.model.TextOverlayEffect
import app.exif.Size
import app.filter.vintage.SubtitleStyle
import app.image.render.PhotoPreviewRenderer
import app.image.render.PreviewRenderer
import app.image.render.Renderer
import app.image.render.VideoPreviewRenderer
import app.media.ThumbnailRenderer
import app.subscription.payments.PaymentsFragment
import app.ui.base.BaseFragment
import app.ui.crop.PointN
import app.ui.databinding.EditorBinding
import app.utils.getStringArgument
import app.utils.observe
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.jvm.internal.Ref
import kotlin.math.min
import org.jalrovan.R
import org.jalrovan.presentation.ui.edit.EditActivity
import org.jalrovan.gpu_video.gpu.egl.filter_custom.SubtitlesTextView

/**
 * The editor screen (fragment_edit). It loads the gallery item named by the GALLERY_ITEM_ID
 * argument into its EditorViewModel, shows the six lists of presets, tweaks, dust, effects,
 * frames and shimmies, draws the live preview with the item's edits and the crop view, and hands
 * the item's id back to the gallery once it is saved.
 */
class SubscriptionFragment : BaseFragment<EditorViewModel, EditorBinding>() {

    /** The live preview, made once the item is loaded. */
    var renderer: Renderer? = null

    /** The unedited picture: the photo, or the video's first frame, at preview size. */
    private var source: Bitmap? = null
    /**
     * One mutable flag, and the long-click listener and the touch listener on vgPreview both
     * receive this same instance.
     */
    private val isLongClick = Ref.BooleanRef()
    /**
     * Every list adapter made by showItem, so updateEvent can refresh them all together.
     */
    private val adapters = mutableListOf<RecyclerView.Adapter<*>>()
    /**
     * Kept apart from adapters so that showLocks can change their lock and badge state. Both stay
     * null until showItem runs, so showLocks does nothing before then.
     */
    private var presetAdapter: PresetAdapter? = null
    private var dustAdapter: FilterAdapter? = null

    override fun initBinding() {
        initViewDataBinding(R.layout.fragment_edit, EditorViewModel::class.java, 1)
    }

    override fun setUpObservers() {
        val vm = viewModel
        val root = requireView()
        // The text watcher and both preview listeners receive this fragment, so they can call back
        // into it.
        root.findViewById<EditText>(ViewIds.etSubtitles).addTextChangedListener(SubtitleTextWatcher(this))
        val preview = root.findViewById<FrameLayout>(ViewIds.vgPreview)
        preview.setOnLongClickListener(ResetLongClickListener(this, isLongClick))
        preview.setOnTouchListener(SubtitlesTouchListener(this, isLongClick))
        // Only the rectangle's two corners are copied into cropAdjustments; the second argument is
        // ignored.
        binding.cropImageView.onCropChanged = { rect, _ ->
            vm.cropAdjustments.leftTop = PointN(rect.left, rect.top)
            vm.cropAdjustments.rightBottom = PointN(rect.right, rect.bottom)
        }

        // Each observer acts only when the event and its take() result are both non-null.
        observe(vm.resetEvent) { it?.take()?.let { showItem() } }
        observe(vm.refreshEvent) { it?.take()?.let { renderPreview() } }
        // Refreshes every list at once. Dust changes and lock changes have their own narrower
        // paths.
        observe(vm.updateEvent) { it?.take()?.let { adapters.forEach { adapter -> adapter.notifyDataSetChanged() } } }
        observe(vm.previewEvent) {
            it?.take()?.let {
                showSubtitles()
                renderPreview()
            }
        }
        // A panel change can change the space vgPreview has, so the preview is fitted again.
        observe(vm.panelEvent) { it?.take()?.let { applyCropState() } }
        observe(vm.dustsEvent) {
            it?.take()?.let {
                dustAdapter?.notifyDataSetChanged()
                renderPreview()
            }
        }
        observe(vm.grainEvent) { it?.take()?.let { renderPreview() } }
        observe(vm.exposureEvent) { it?.take()?.let { renderPreview() } }
        // The taken value is the level itself, handed on to the renderer.
        observe(vm.effectLevelEvent) { it?.take()?.let { level -> setStrength(level) } }
        observe(vm.frameEvent) { it?.take()?.let { renderPreview() } }
        observe(vm.shimmyEvent) {
            it?.take()?.let {
                renderPreview()
                // A null isShimmy counts as not true, so the preview may animate.
                setShimmyEnabled(vm.isShimmy.value != true)
            }
        }
        observe(vm.cropEvent) { it?.take()?.let { onCropApplied() } }
        observe(vm.tweakEvent) { it?.take()?.let { renderPreview() } }
        // A panel that keeps its session (HSL, subtitles, shimmy) opens on true and closes on
        // false, once the screen is laid out again without or with it.
        observe(vm.hslEvent) {
            // On false the subtitles input and the keyboard are closed before the relayout.
            it?.take()?.let { open ->
                if (!open) closeSubtitlesInput()
                val layoutRoot = requireView().findViewById<View>(ViewIds.vgRoot)
                // LayoutReadyListener receives the open flag and is registered before
                // requestLayout, so it sees the layout that call triggers.
                layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this, open))
                layoutRoot.requestLayout()
            }
        }
        observe(vm.fontEvent) { it?.take()?.let { editSubtitles() } }
        observe(vm.subtitlesEvent) { it?.take()?.let { showLockedTweak() } }
        observe(vm.textEvent) { it?.take()?.let { id -> close(id) } }
        // A null ratio is skipped. showRatio applies a ratio only while the crop session is open.
        observe(vm.cropRatio) { ratio -> ratio?.let { showRatio(it) } }
        // A null value counts as not subscribed.
        observe(vm.isEditVisible) { subscribed -> showLocks(subscribed == true) }

        // Empty catalogs mean this view model has no item yet, so it is loaded by the id argument.
        // Otherwise the lists are rebuilt at once from what the view model already holds.
        if (vm.lutFilters.isEmpty()) {
            getStringArgument("GALLERY_ITEM_ID") { id ->
                GalleryItemLoader().execute(id, vm.disposables, CallbackAdapter(GalleryItemHandler(vm)))
            }
        } else {
            showItem()
        }
    }

    /** Fills the lists and starts the preview once the item and its catalogs are loaded. */
    private fun showItem() {
        val vm = viewModel
        val context = requireContext()
        // Clears the previous adapters first, so that a reset does not leave stale adapters in the
        // refresh list.
        adapters.clear()
        presetAdapter = PresetAdapter(vm.lutFilters, context, true, CocoaUnlockHandler(this))
        dustAdapter = FilterAdapter(vm.dustsFilters, context, TweakChangedHandler(this))
        // The two assignments just above guarantee that the !! checks pass.
        showList(binding.rvLuts, presetAdapter!!)
        showList(binding.rvTweaks, FilterAdapter2(vm.tweakFilters, context, CropSelectedHandler(this)))
        showList(binding.rvDust, dustAdapter!!)
        showList(binding.rvEffects, FilterListAdapter(vm.effectFilters, context, TweakSelectedHandler(this)))
        showList(binding.rvEffectPresets, DoneFilterAdapter(vm.frameFilters, context, FilterSelectedHandler(this), HideDialogAction(this)))
        showList(binding.rvEffectOptions, LutAdapter(vm.shimmyFilters, context, ItemSelectedHandler(this), HideToolAction(this)))
        // Applies the current subscription state to the new adapters at once, without waiting for
        // isEditVisible to change.
        showLocks(vm.isEditVisible.value == true)
        startPreview()
        showSubtitles()
    }

    private fun showList(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Each list scrolls horizontally, in normal order.
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        adapters.add(adapter)
    }

    /** Subscribers see no locks or trial labels. */
    private fun showLocks(subscribed: Boolean) {
        presetAdapter?.let {
            it.unlocked = subscribed
            it.notifyDataSetChanged()
        }
        dustAdapter?.let {
            it.badgeVisible = subscribed
            it.notifyDataSetChanged()
        }
    }

    /** A GL view over the photo, or over the video played by ExoPlayer. */
    private fun startPreview() {
        val item = viewModel.item
        val container = requireView().findViewById<FrameLayout>(ViewIds.vgPreview)
        // Any previous preview is detached and released first, so a reset never stacks two GL
        // views in vgPreview.
        releaseRenderer()
        // The thumbnail is loaded on this thread at defaultSize and is kept as source for the crop
        // view.
        val picture = ThumbnailRenderer.loadThumbnail(item.isPhoto, item.galleryUriPath, ThumbnailRenderer.defaultSize)
        source = picture
        val preview: PreviewRenderer
        if (item.isPhoto) {
            // For a photo, crop coordinates are measured against the preview bitmap's size.
            viewModel.cropState.src = Size(picture.width, picture.height)
            preview = PhotoPreviewRenderer(requireContext()).apply { setup(picture) }
        } else {
            // For a video, the stream's own size is preferred. The first-frame thumbnail size is
            // used only when the metadata is missing or invalid.
            viewModel.cropState.src = videoSize(item.galleryUriPath) ?: Size(picture.width, picture.height)
            val player = SimpleExoPlayer.Builder(requireContext()).build()
            player.setMediaItem(MediaItem.fromUri(Uri.parse(item.galleryUriPath)))
            // The clip loops so the preview keeps playing. The fragment keeps no reference to the
            // player; only the renderer holds it.
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.prepare()
            player.play()
            preview = VideoPreviewRenderer(requireContext()).apply { setup(player) }
        }
        renderer = preview
        // Index 0 puts the GL view under the other children of vgPreview. It starts at 0x0 and
        // gets its real size from applyCropState.
        container.addView(preview.getView(), 0, FrameLayout.LayoutParams(0, 0, Gravity.CENTER))
        applyCropState()
        renderPreview()
    }

    private fun videoSize(path: String): Size? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(requireContext(), Uri.parse(path))
            // toInt throws on text that is not a number, and the catch turns that into null like
            // any other failure.
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            // A zero or negative size counts as unknown.
            if (width != null && height != null && width > 0 && height > 0) Size(width, height) else null
        } catch (e: Exception) {
            null
        } finally {
            // Runs on every path, failure included.
            retriever.release()
        }
    }

    /** Gives the preview the chain of the current edits, laid out for the preview's size. */
    fun renderPreview() {
        val preview = renderer ?: return
        // render receives cropState, so the chain follows the crop and preview sizes that
        // applyCropState last stored.
        preview.setFilters(viewModel.adjustments.render(false, viewModel.cropState))
        // Checked again on every render, since this edit may have added or removed a shimmy.
        setShimmyEnabled(viewModel.isShimmy.value != true)
    }

    /**
     * Sizes the preview to the picture, or to its crop while a crop is applied, fitted into the space vgPreview has, and records both sizes in cropState.
     */
    fun applyCropState() {
        val container = view?.findViewById<FrameLayout>(ViewIds.vgPreview) ?: return
        val preview = renderer?.getView() ?: return
        // Before the first layout the container has no size. The call retries from the message
        // queue while the fragment is still added and the container has a width.
        if (container.width == 0 || container.height == 0) {
            container.post { if (isAdded && view != null && container.width > 0) applyCropState() }
            return
        }
        val vm = viewModel
        val src = vm.cropState.src
        val crop = vm.cropAdjustments
        // The crop tool switches the crop off while it is open, so the whole picture shows then.
        val cropShown = crop.isActivated
        // Crop corners are fractions of the picture: a 4000x3000 photo cropped to x 0.25..0.75
        // shows 2000 pixels across.
        val shownWidth = if (cropShown) src.width * (crop.rightBottom.x - crop.leftTop.x) else src.width.toFloat()
        val shownHeight = if (cropShown) src.height * (crop.rightBottom.y - crop.leftTop.y) else src.height.toFloat()
        // The smaller ratio fits both sides: 2000x3000 into 1080x1500 gives min(0.54, 0.5) = 0.5,
        // so the preview is 1000x1500.
        val scale = min(container.width / shownWidth, container.height / shownHeight)
        // At least 1 pixel, so a degenerate crop never gives a zero-sized view.
        val width = (shownWidth * scale).toInt().coerceAtLeast(1)
        val height = (shownHeight * scale).toInt().coerceAtLeast(1)
        vm.cropState.maxPreview = Size(container.width, container.height)
        vm.cropState.preview = Size(width, height)
        vm.cropState.isMaxPreviewCalculated = true
        preview.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
        // The subtitles are placed again because their offset depends on the preview height just
        // stored.
        showSubtitles()
    }

    /** The crop tool opened: the crop view shows the picture with the current frame and ratio. */
    fun onCropApplied() {
        val vm = viewModel
        // The crop view gets the unedited picture, not the rendered one.
        binding.cropImageView.setImageBitmap(source)
        binding.cropImageView.setCropRect(
            vm.cropAdjustments.leftTop.x, vm.cropAdjustments.leftTop.y,
            vm.cropAdjustments.rightBottom.x, vm.cropAdjustments.rightBottom.y
        )
        vm.cropRatio.value?.let { showRatio(it) }
    }

    private fun showRatio(ratio: AspectRatio) {
        val (width, height) = when (ratio) {
            AspectRatio.RATIO_1_1 -> 1 to 1
            AspectRatio.RATIO_4_5 -> 4 to 5
            AspectRatio.RATIO_5_4 -> 5 to 4
            AspectRatio.RATIO_9_16 -> 9 to 16
            AspectRatio.RATIO_16_9 -> 16 to 9
        }
        // Applied only during a crop session; at other times the observed ratio is ignored.
        if (viewModel.session.value?.isCrop() == true) binding.cropImageView.setRatio(width, height)
    }

    /** The stop motion's level (its threshold times its duration) for the preview. */
    fun setStrength(strength: Float) {
        renderer?.setIntensity(strength)
    }

    /** A shimmy moves the photo, so the preview draws continuously while one is shown. */
    fun setShimmyEnabled(enabled: Boolean) {
        // Animation needs both the flag and at least one ShimmyEffect among the current effects.
        val animated = enabled && viewModel.adjustments.effectAdjustments.any { it is ShimmyEffect }
        (renderer as? PreviewRenderer)?.setAnimated(animated)
    }

    /**
     * Ends the comparison with the original: the subtitles are hidden and the preview gets the
     * chain of the current edits back.
     */
    fun hideSubtitles() {
        requireView().findViewById<SubtitlesTextView>(ViewIds.tvSubtitles).visibility = View.GONE
        renderPreview()
    }

    /**
     * A locked item was chosen by a user without a subscription: it stays unapplied and the
     * paywall opens over the editor, where it finds this fragment again once a purchase is made.
     */
    fun showLockedTweak() {
        (activity as? EditActivity)?.addFragment(PaymentsFragment(), R.id.vgFragmentPlaceholder, false, true, true, false)
    }

    /** Draws the subtitles over the preview, as the export draws them into the picture. */
    private fun showSubtitles() {
        val view = view?.findViewById<SubtitlesTextView>(ViewIds.tvSubtitles) ?: return
        val vm = viewModel
        // The text being edited wins; otherwise the first TextOverlayEffect among the effects is
        // shown.
        val text = vm.currentTextAdjustments()
            ?: vm.adjustments.effectAdjustments.firstOrNull { it is TextOverlayEffect } as? TextOverlayEffect
        // Hidden when there is no text, and also outside the subtitles session when hasSubtitles
        // reports none.
        if (text == null || (vm.session.value?.isSubtitles() != true && !vm.hasSubtitles())) {
            view.visibility = View.GONE
            return
        }
        // The preview size that applyCropState stored. With opacity 0.8 on a 1000-pixel-high
        // preview, the text sits 300 pixels below the centre.
        val canvas = vm.cropState.preview
        view.applySubtitles(
            SubtitleStyle(
                text.text, text.rotation, text.fontType, text.size, text.fontColor, text.lineHeight,
                text.opacity, app.render.model.Size(canvas.width, canvas.height), text.zIndex
            )
        )
        // opacity holds the vertical position, from the top (0) to the bottom (1) of the picture.
        view.translationY = (text.opacity - 0.5f) * canvas.height
        view.visibility = View.VISIBLE
    }

    /** The subtitles text opens for editing. */
    private fun editSubtitles() {
        val input = requireView().findViewById<EditText>(ViewIds.etSubtitles)
        input.visibility = View.VISIBLE
        // A null text leaves the field empty.
        input.setText(viewModel.currentTextAdjustments()?.text)
        input.requestFocus()
        val keyboard = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, and the field already has focus.
        keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The subtitles text closes with its panel, and the keyboard with it. */
    private fun closeSubtitlesInput() {
        val input = requireView().findViewById<EditText>(ViewIds.etSubtitles)
        input.visibility = View.GONE
        val keyboard = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field's window token identifies the window whose keyboard closes; flag 0 adds no
        // conditions.
        keyboard.hideSoftInputFromWindow(input.windowToken, 0)
    }

    /** Leaves the editor; a saved item's id goes back to the gallery (request 1002). */
    private fun close(id: String) {
        val activity = activity ?: return
        // An empty id closes the editor with no result set, so the caller gets the activity's
        // default result.
        if (id.isNotEmpty()) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("GALLERY_ITEM_ID", id))
        }
        activity.finish()
    }

    private fun releaseRenderer() {
        // Only a PreviewRenderer is released here. Its view is taken out of whatever FrameLayout
        // holds it before release.
        val preview = renderer as? PreviewRenderer ?: return
        (preview.getView().parent as? FrameLayout)?.removeView(preview.getView())
        preview.release()
        renderer = null
    }

    override fun onDestroyView() {
        // Released before the base class tears the view down, while the preview's parent still
        // exists.
        releaseRenderer()
        super.onDestroyView()
    }
}
