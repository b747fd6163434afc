/*
 * Holds the editor state for one gallery item and turns the user's taps and slider moves into
 * adjustment changes and one-shot UI events. `item` must be set before `populateFilters`, which
 * builds the list items for LUTs, tweaks, dusts, effects, frames and shimmy and marks the ones
 * that match the item's saved adjustments. A tap goes through `applyFilter`, which wraps a copy of
 * the list item's settings in a new `session` Tweak and writes it into `adjustments`. Later edits
 * to that session reach `adjustments` through `applySession` and return to the lists through
 * `applyCurrentSession`. `applyAllEdits` restores `adjustments` from its snapshots, and `onApply`
 * and `resetEdits` re-apply the frame or shimmy item kept in `filterSelection`. `session`,
 * `currentAdjustments`, `filterSelection` and the crop fields are shared by all these steps, so
 * the order of calls inside each method matters.
 */
package app.edit.main

import android.graphics.BitmapFactory
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.SeekBarBindingAdapter
import app.ui.base.BaseViewModel
import app.ui.crop.Crop
import app.ui.crop.Viewports
import app.editor.filters.AdjustableFilterItem
import app.editor.filters.BasicFilterItem
import app.editor.filters.EffectFilterItem
import app.editor.filters.FilterCatalog
import app.editor.filters.FilterItem
import app.editor.filters.FilterPresets
import app.editor.filters.EffectFilterItem2
import app.editor.filters.LutFilterItem
import app.editor.filters.TypedFilterItem
import app.editor.adjust.AdjustmentEditor
import app.filter.vintage.PassthroughFilter
import app.filter.vintage.FontType
import app.filter.vintage.IntensityFilter
import app.filter.vintage.SubtitleColor
import app.image.render.BitmapProcessor
import app.media.ThumbnailRenderer
import app.ui.rx.OneShot
import app.exif.Size
import app.utils.*
import java.io.File
import java.io.FileInputStream
import org.jalrovan.R
import app.effect.model.CropEffect
import app.effect.model.DustType
import app.effect.model.DustEffect
import app.effect.model.EffectBase
import app.effect.model.EffectKind
import app.effect.model.EffectType
import app.effect.model.TypedEffect
import app.effect.model.FrameEffect
import app.effect.model.FrameType
import app.effect.model.GalleryItem
import app.effect.model.LutPreset
import app.effect.model.LutAdjustment
import app.effect.model.PassThroughEffect
import app.effect.model.ShimmyEffect
import app.effect.model.ShimmyType
import app.effect.model.StopMotionEffect
import app.effect.model.TextOverlayEffect
import app.effect.model.ValueEffect
import org.jalrovan.presentation.ui.appmain.App

/**
 * Manages editing state and operations for the main editor screen.
 */
class EditorViewModel : BaseViewModel() {

    //region Properties
    lateinit var item: GalleryItem
    
    /** Manages and stores user-applied media adjustments (e.g., exposure, contrast). */
    var adjustments: AdjustmentEditor = AdjustmentEditor()
    
    val filterSource: FilterPresets = FilterPresets()
    var isOriginalVisible: MutableLiveData<Boolean> = MutableLiveData()
    var isEditVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True while at least one of `isOriginalVisible` and `isEditVisible` is true. The two sources
     * registered in `init` keep it equal to their OR.
     */
    var isPanelVisible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Passed to the thumbnail loader in `populateFilters`. It also chooses which effect types are
     * left out: `FilterPresets.Defaults.defaultTypes` when true, `shimmerTypes` when false.
     */
    var isAutoApply: Boolean = true

    /**
     * Its `src` size goes into crop effects and dust viewports, and its `preview` size goes into
     * dust viewports.
     */
    val cropState: Viewports = Viewports()
    
    /**
     * `wasActivated` tells `applyAllEdits` to restore the selection from `cropAdjustmentsBackup`.
     * `isActivated` is cleared whenever a crop or clear-edit tweak is picked.
     */
    var cropAdjustments: Crop = Crop()

    /** Last applied crop selection */
    var cropAdjustmentsBackup: Crop = Crop()

    /** Transient state for filter selection and properties */
    var filterSelection: FilterOption = FilterOption()

    //region Filter Catalogs
    /** Color presets (LUT) */
    val lutFilters: ArrayList<LutFilterItem> = ArrayList()
    /**
     * Built by `populateFilters` in a fixed order of twelve entries. `onCropSelected` looks up the
     * `EffectType.CROP` entry by type.
     */
    val tweakFilters: ArrayList<EffectFilterItem2> = ArrayList()
    /**
     * Filled from `FilterCatalog`. Each item's `settings` is a `DustEffect` whose `dustType` is
     * matched against the item's `type`.
     */
    val dustsFilters: ArrayList<TypedFilterItem> = ArrayList()
    /**
     * Catalog effects minus the types excluded for the current `isAutoApply` mode. `isLocked`
     * marks the effects present in the saved or current adjustments.
     */
    val effectFilters: ArrayList<EffectFilterItem> = ArrayList()
    /** Frame overlays */
    val frameFilters: ArrayList<AdjustableFilterItem> = ArrayList()
    /**
     * Fourteen fixed entries. A saved or applied `ShimmyEffect` is matched to the entry by
     * `shimmyType`.
     */
    val shimmyFilters: ArrayList<BasicFilterItem> = ArrayList()
    //endregion

    //region Edit Session State
    /** The active editing session (tracks UI panel focus) */
    var session: MutableLiveData<Tweak> = MutableLiveData()
    
    var canUndo: MutableLiveData<Boolean> = MutableLiveData()
    var canRedo: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A copy of the settings of the last applied filter. `applyAllEdits` uses its runtime type to
     * pick the one list whose enabled flags it resyncs, and a value that matches none of the four
     * branches leaves every list as it is. A `ToneTweak` pick does not update it in `applyFilter`;
     * `reloadSession` does.
     */
    var currentAdjustments: EffectBase = PassThroughEffect()
    val isSaving: MutableLiveData<Boolean> = MutableLiveData()
    val isLoadingFrames: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * `onApply` and `onCropSelected` compare the previous value with the new one and act only when
     * the panel actually changes.
     */
    val currentPanel: MutableLiveData<EditorTab> = MutableLiveData()
    /**
     * Set in `onCropSelected` to whether `filterSelection.source` is an `AdjustableFilterItem`.
     * Cleared by `onApply` and `resetEdits`.
     */
    val isCropping: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set in `onCropSelected` to whether the kept source is a `BasicFilterItem`. It gates
     * `panelEvent` in `applyAllEdits` and `applyCurrentSession` and changes the branch taken in
     * `updateSaveState`.
     */
    val isShimmy: MutableLiveData<Boolean> = MutableLiveData()
    val blurMode: MutableLiveData<EditTool> = MutableLiveData()
    val cropRatio: MutableLiveData<AspectRatio> = MutableLiveData()
    val lutSelection: MutableLiveData<AdjustmentType> = MutableLiveData()
    //endregion

    //region Event Streams
    val resetEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    /**
     * Emitted by `applyFilter` and `applyAllEdits` only while `filterSelection.enabled` is true.
     * `onApply` emits it unconditionally.
     */
    val refreshEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val updateEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val dustsEvent: MutableLiveData<OneShot<DustEffect>> = MutableLiveData()
    val grainEvent: MutableLiveData<OneShot<Float>> = MutableLiveData()
    val exposureEvent: MutableLiveData<OneShot<Float>> = MutableLiveData()
    val frameEvent: MutableLiveData<OneShot<TypedEffect>> = MutableLiveData()
    val shimmyEvent: MutableLiveData<OneShot<TypedEffect>> = MutableLiveData()
    val previewEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val panelEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    /**
     * Carries true when an HSL tweak or subtitles effect is picked, and when a shimmy item is
     * picked while `filterSelection.enabled` is true. `updateSaveState` carries false.
     */
    val hslEvent: MutableLiveData<OneShot<Boolean>> = MutableLiveData()
    val effectLevelEvent: MutableLiveData<OneShot<Float>> = MutableLiveData()
    val cropEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val tweakEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val fontEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val subtitlesEvent: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val textEvent: MutableLiveData<OneShot<String>> = MutableLiveData()
    //endregion

    //region UI Action Listeners
    @JvmField
    val progressListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(0, this)
    /**
     * Each bar gets its own `EditorSeekBarListener` with an integer id and this view model. Across
     * the 28 listeners, every id from 0 to 27 is used exactly once. The ids do not follow
     * declaration order, so the id, not the field name, is what the listener receives.
     */
    @JvmField
    val onLevel1Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(1, this)
    @JvmField
    val onLevel13Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(13, this)
    @JvmField
    val onLevel12Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(12, this)
    @JvmField
    val onLevel11Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(11, this)
    @JvmField
    val onLevel2Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(2, this)
    @JvmField
    val onLevel3Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(3, this)
    @JvmField
    val onLevel4Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(4, this)
    @JvmField
    val onLevel5Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(5, this)
    @JvmField
    val onLevel6Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(6, this)
    @JvmField
    val onLevel7Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(7, this)
    @JvmField
    val onLevel8Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(8, this)
    @JvmField
    val onLevel9Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(9, this)
    @JvmField
    val onLevel10Changed: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(10, this)
    /**
     * The shimmy bars use 19 for speed, 21 for rotation and 20 for brightness, so rotation and
     * brightness are declared in swapped id order.
     */
    @JvmField
    val onShimmySpeedSeekbarChanged: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(19, this)
    @JvmField
    val onShimmyRotationSeekbarChanged: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(21, this)
    @JvmField
    val onShimmyBrightnessSeekbarChanged: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(20, this)
    @JvmField
    val hueListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(14, this)

    /**
     * Hue, saturation and luminance use ids 14, 15 and 16, but luminance (16) is declared before
     * saturation (15).
     */
    @JvmField
    val luminanceListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(16, this)
    @JvmField
    val saturationListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(15, this)

    /**
     * `stepListener` uses 23 and `speedListener` uses 22, the reverse of their declaration order.
     */
    @JvmField
    val stepListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(23, this)
    @JvmField
    val speedListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(22, this)

    @JvmField
    val offsetProgressListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(18, this)
    @JvmField
    val intensityProgressListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(17, this)
    @JvmField
    val positionListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(24, this)
    @JvmField
    val fontSizeListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(25, this)
    @JvmField
    val fontOptionListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(26, this)
    
    /**
     * 27 is the highest id handed to any listener.
     */
    @JvmField
    val blurListener: SeekBarBindingAdapter.OnProgressChanged = EditorSeekBarListener(27, this)
    //endregion
    //endregion

    //region Initialization
    init {
        // All three flags start true, so the mediated panel flag is already true before either
        // source emits.
        isOriginalVisible.value = true
        isEditVisible.value = true
        isPanelVisible.value = true
        // The item may be saved when the user is subscribed or every applied item is free.
        isPanelVisible.addSource(isOriginalVisible) { visible ->
            if (visible != null) isPanelVisible.value = visible || isEditVisible.value == true
        }
        // Each source recomputes the OR with the other flag's current value. For example, original
        // false and edit true gives true, and both false gives false. A null emission is ignored
        // and leaves the last value.
        isPanelVisible.addSource(isEditVisible) { visible ->
            if (visible != null) isPanelVisible.value = visible || isOriginalVisible.value == true
        }
        // The session starts as an empty tweak. `updateNavigation` puts it back to this type after
        // most edits.
        session.value = EmptyTweak()
        canUndo.value = false
        canRedo.value = false
        isSaving.value = false
        isLoadingFrames.value = false
        currentPanel.value = EditorTab.SETTINGS
        isCropping.value = false
        isShimmy.value = false
        blurMode.value = EditTool.BLUR
        cropRatio.value = AspectRatio.RATIO_1_1
        lutSelection.value = AdjustmentType.LUTS
    }

    fun currentSession(): Tweak? = session.value

    /**
     * Null when there is no session, when the session has no adjustment, or when its effect is not
     * a `TextOverlayEffect`.
     */
    fun currentTextAdjustments(): TextOverlayEffect? = session.value?.asAdjustment()?.adjustments as? TextOverlayEffect

    fun currentVideoSettings(): StopMotionEffect? = session.value?.asAdjustment()?.adjustments?.asStopMotion()
        
    /**
     * Non-null only while the session is a `FilterTweak`. It returns the session's own object, not
     * a copy.
     */
    val currentLuts: LutAdjustment?
        get() = (session.value as? FilterTweak)?.adjustments

    /**
     * Non-null only for a `ToneTweak`. `notifyDusts` and the dust branch of `applyFilter` read it.
     */
    val currentDusts: DustEffect?
        get() = (session.value as? ToneTweak)?.adjustments

    val currentTweak: ValueEffect?
        get() = session.value?.asCrop()?.adjustments

    val currentEffect: TypedEffect?
        get() = session.value?.asAdjustment()?.adjustments

    /**
     * True only when a `SUBTITLES` entry exists and is locked. `populateFilters` locks it when the
     * saved effects contain subtitles, and `applyCurrentSession` locks it when such a session is
     * applied. A missing entry gives false.
     */
    fun hasSubtitles(): Boolean = effectFilters.firstOrNull { it.type == EffectKind.SUBTITLES }?.isLocked ?: false

    /**
     * Reading this before `item` is assigned throws, as for any unset `lateinit` property.
     */
    val itemPath: String
        get() = item.galleryUriPath

    /**
     * Does nothing to the text effect unless the session resolves through `asFilterEffect`.
     */
    fun onFontSelected(view: View) {
        session.value?.asFilterEffect()?.let { text ->
            val selection = when (view.id) {
                // Any id other than the four font views falls back to `FONT_1`.
                R.id.tvFont1 -> FontType.FONT_1
                R.id.tvFont2 -> FontType.FONT_2
                R.id.tvFont3 -> FontType.FONT_3
                R.id.tvFont4 -> FontType.FONT_4
                else -> FontType.FONT_1
            }

            text.fontType = selection
        }

        // Setting the session to itself still dispatches it to observers, because LiveData
        // notifies on every `setValue` whatever the value. `applySession` then pushes the changed
        // text into `adjustments`, and `previewEvent` asks for a new preview.
        session.value = session.value
        session.value?.let { applySession(it) }
        previewEvent.emitUnit()
    }

    /**
     * Unknown view ids fall back to `COLOR_1`. The republish, apply and preview steps afterwards
     * match `onFontSelected`.
     */
    fun onColorSelected(view: View) {
        session.value?.asFilterEffect()?.let { text ->
            val color = when (view.id) {
                R.id.ivFontColor1 -> SubtitleColor.COLOR_1
                R.id.ivFontColor2 -> SubtitleColor.COLOR_2
                R.id.ivFontColor3 -> SubtitleColor.COLOR_3
                R.id.ivFontColor4 -> SubtitleColor.COLOR_4
                R.id.ivFontColor5 -> SubtitleColor.COLOR_5
                R.id.ivFontColor6 -> SubtitleColor.COLOR_6
                else -> SubtitleColor.COLOR_1
            }

            text.fontColor = color
        }

        session.value = session.value
        session.value?.let { applySession(it) }
        previewEvent.emitUnit()
    }

    fun onHslSelected(view: View) {
        // Selectors 2 to 7 map to positions 1 to 6, and any other id maps to 0. For example,
        // `ivHSLSelector4` gives 3.
        val position = when (view.id) {
            R.id.ivHSLSelector2 -> {
                1
            }

            R.id.ivHSLSelector3 -> {
                2
            }

            R.id.ivHSLSelector4 -> {
                3
            }

            R.id.ivHSLSelector5 -> {
                4
            }

            R.id.ivHSLSelector6 -> {
                5
            }

            R.id.ivHSLSelector7 -> {
                6
            }

            else -> 0
        }

        // Writes the position into the `amount` of whatever the session resolves to through
        // `asGeometry`. A session that does not resolve is left unchanged.
        session.value?.asGeometry()?.let { hsl ->
            hsl.amount = position
        }

        // Observers are notified, but unlike the font and color handlers, `applySession` is not
        // called here, so `adjustments` is not updated by this step.
        session.value = session.value
    }
    //endregion

    /**
     * Populates all filter catalogs and selects the filters matching the item's saved adjustments.
     */
    fun populateFilters() {
        // `item` must already be set. The lists are appended to, not cleared, so each call adds
        // another full set of entries.
        val path = item.galleryUriPath
        val lutList = FilterCatalog.getLutFilters()
        val bitmap = ThumbnailRenderer.loadThumbnail(isAutoApply, path, ThumbnailRenderer.filterItemSize)
        // One processor renders every preview. It first processes the base thumbnail with a
        // passthrough filter, and each LUT then only swaps the filter before `renderAndRead`.
        val creator = BitmapProcessor()
        creator.filter = PassthroughFilter()
        creator.processBitmap(bitmap, false, false)

        /** Render a preview of every LUT on the item's bitmap */
        for (filter in lutList) {
            val lutResource = filter.smallLutIcon
            // A preset without a small LUT image reuses the ungraded thumbnail bitmap object as
            // its preview.
            if (lutResource != null) {
                // Each preset gets its own IntensityFilter built from its LUT image. The shader grades
                // every pixel through a 16-step LUT and blends the result with the original by
                // intensity.
                val lutFilter = IntensityFilter(
                    BitmapFactory.decodeResource(App.ctx.resources, lutResource),
                    "precision mediump float;uniform mediump sampler2D secondTexture; \nuniform lowp sampler2D sTexture; \nuniform lowp float intensity;\nvarying highp vec2 vTextureCoord; \nvec4 applyLUTTexture(vec3 color) {\nfloat LUT_Size = 16.0;\nfloat red = ( color.r * (LUT_Size - 1.0) + 0.4999 ) / (LUT_Size * LUT_Size);\nfloat green = ( color.g * (LUT_Size - 1.0) + 0.4999 ) / LUT_Size;\nfloat blue1 = clamp((floor( color.b  * (LUT_Size - 1.0) ) / LUT_Size) + red, 0.0, 1.0);\nfloat blue2 = (ceil( color.b  * (LUT_Size - 1.0) ) / LUT_Size) + red;\nfloat mixer = clamp((color.b - blue1) / (blue2 - blue1), 0.0, 1.0);\n//green = 1.0 - green; //for inversion of V channel\nvec4 color1 = texture2D( secondTexture, vec2( blue1, green ));\nvec4 color2 = texture2D( secondTexture, vec2( blue2, green ));\nreturn mix(color1, color2, mixer);\n}\nvec4 sampleAs3DTexture(vec3 uv) {\n    float width = 16.;\n    float sliceSize = 1.0 / width;\n    float slicePixelSize = sliceSize / width;\n    float sliceInnerSize = slicePixelSize * (width - 1.0);\n    float zSlice0 = min(floor(uv.z * width), width - 1.0);\n    float zSlice1 = min(zSlice0 + 1.0, width - 1.0);\n    float xOffset = slicePixelSize * 0.5 + uv.x * sliceInnerSize;\n    float s0 = xOffset + (zSlice0 * sliceSize);\n    float s1 = xOffset + (zSlice1 * sliceSize);\n    vec4 slice0Color = texture2D(secondTexture, vec2(s0, uv.y));\n    vec4 slice1Color = texture2D(secondTexture, vec2(s1, uv.y));\n    float zOffset = mod(uv.z * width, 1.0);\n    vec4 result = mix(slice0Color, slice1Color, zOffset);\n    return result;\n}\nvoid main() {\n   vec4 pixel = texture2D(sTexture, vTextureCoord);\n   vec4 gradedPixel = applyLUTTexture(pixel.rgb);\n   gradedPixel.a = pixel.a;\n   gl_FragColor = mix(pixel, gradedPixel, intensity);\n }"
                )
                // With intensity 1.0 the shader's final mix returns the graded pixel alone, so
                // each preview shows the full effect of its preset.
                lutFilter.intensity = 1.0f
                creator.filter = lutFilter
                filter.bitmap = creator.renderAndRead(false, false, false)
            } else {
                filter.bitmap = bitmap
            }
        }
        // Released once, after the last preview has been read, because the processor is shared
        // across the loop.
        creator.release()
        lutFilters.addAll(lutList)
        
        // The order of this list is the order of the tweak items.
        tweakFilters.addAll(listOf(
            EffectFilterItem2(EffectType.EXPOSURE, FilterCatalog.getStringRes(R.string.tweak_filter_exposure), R.drawable.ic_tweak_exposure),
            EffectFilterItem2(EffectType.CONTRAST, FilterCatalog.getStringRes(R.string.tweak_filter_contrast), R.drawable.ic_tweak_contrast),
            EffectFilterItem2(EffectType.SHADOWS, FilterCatalog.getStringRes(R.string.tweak_filter_shadows), R.drawable.ic_tweak_shadows),
            EffectFilterItem2(EffectType.HIGHLIGHTS, FilterCatalog.getStringRes(R.string.tweak_filter_highlights), R.drawable.ic_tweak_highlights),
            EffectFilterItem2(EffectType.SATURATION, FilterCatalog.getStringRes(R.string.tweak_filter_saturation), R.drawable.ic_tweak_saturation),
            EffectFilterItem2(EffectType.GRAIN, FilterCatalog.getStringRes(R.string.tweak_filter_grain), R.drawable.ic_tweak_grain),
            EffectFilterItem2(EffectType.TEMPERATURE, FilterCatalog.getStringRes(R.string.tweak_filter_temperature), R.drawable.ic_tweak_temperature),
            EffectFilterItem2(EffectType.SHARPEN, FilterCatalog.getStringRes(R.string.tweak_filter_sharpen), R.drawable.ic_tweak_sharpen),
            EffectFilterItem2(EffectType.HSL, FilterCatalog.getStringRes(R.string.tweak_filter_hsl), R.drawable.ic_tweak_hsl),
            EffectFilterItem2(EffectType.STRAIGHTEN, FilterCatalog.getStringRes(R.string.tweak_filter_straighten), R.drawable.ic_tweak_straighten),
            EffectFilterItem2(EffectType.CROP, FilterCatalog.getStringRes(R.string.tweak_filter_crop), R.drawable.ic_tweak_crop),
            EffectFilterItem2(EffectType.CLEAR_EDIT, FilterCatalog.getStringRes(R.string.tweak_filter_clear_edit), R.drawable.ic_tweak_clear)
        ))
        
        dustsFilters.addAll(FilterCatalog.getDustFilters())
        
        // An effect is kept unless its type is in the set excluded for the current mode.
        effectFilters.addAll(FilterCatalog.getEffectFilters().filter {
            if (isAutoApply) !FilterPresets.Defaults.defaultTypes.contains(it.type)
            else !FilterPresets.Defaults.shimmerTypes.contains(it.type)
        })
        
        /** Overlay frames and borders */
        frameFilters.addAll(listOf(
            AdjustableFilterItem(FrameType.EIGHTMM, "8 mm", false, R.drawable.ic_frame_8mm, false),
            AdjustableFilterItem(FrameType.SUPER8, "Super 8", false, R.drawable.ic_frame_super8, false),
            AdjustableFilterItem(FrameType.SOFTY, "Softy", false, R.drawable.ic_frame_softy, false),
            AdjustableFilterItem(FrameType.BORDERLINE, "Borderline", false, R.drawable.ic_frame_borderline, false),
            AdjustableFilterItem(FrameType.CLASSIC, "Classic", false, R.drawable.ic_frame_classic, false)
        ))
        
        shimmyFilters.addAll(listOf(
            BasicFilterItem(ShimmyType.SHIMMY_1, R.drawable.ic_shimmy_1),
            BasicFilterItem(ShimmyType.SHIMMY_2, R.drawable.ic_shimmy_2),
            BasicFilterItem(ShimmyType.SHIMMY_3, R.drawable.ic_shimmy_3),
            BasicFilterItem(ShimmyType.SHIMMY_4, R.drawable.ic_shimmy_4),
            BasicFilterItem(ShimmyType.SHIMMY_5, R.drawable.ic_shimmy_5),
            BasicFilterItem(ShimmyType.SHIMMY_6, R.drawable.ic_shimmy_6),
            BasicFilterItem(ShimmyType.SHIMMY_7, R.drawable.ic_shimmy_7),
            BasicFilterItem(ShimmyType.SHIMMY_8, R.drawable.ic_shimmy_8),
            BasicFilterItem(ShimmyType.SHIMMY_9, R.drawable.ic_shimmy_9),
            BasicFilterItem(ShimmyType.SHIMMY_10, R.drawable.ic_shimmy_10),
            BasicFilterItem(ShimmyType.SHIMMY_11, R.drawable.ic_shimmy_11),
            BasicFilterItem(ShimmyType.SHIMMY_12, R.drawable.ic_shimmy_12),
            BasicFilterItem(ShimmyType.SHIMMY_13, R.drawable.ic_shimmy_13),
            BasicFilterItem(ShimmyType.SHIMMY_14, R.drawable.ic_shimmy_14)
        ))

        /** Synchronize filter state with the saved adjustments of the gallery item */
        val currentEdit = item.adjustments
        
        // Only the preset whose type equals the saved LUT type is enabled and gets the saved
        // settings. If no preset matches, all of them end up disabled.
        lutFilters.forEach { filter ->
            if (filter.type == currentEdit.lutsAdjustments.type) {
                filter.enabled = true
                filter.settings = currentEdit.lutsAdjustments
            } else {
                filter.enabled = false
            }
        }
        
        // Tweak items only receive saved settings. Their enabled flags are left as they are.
        tweakFilters.forEach { filter ->
            currentEdit.tweaksAdjustments.find { it.effectType == filter.type }?.let { 
                filter.settings = it
            }
        }
        
        // Exactly like the LUT pass: the matching dust type is enabled with the saved dust
        // settings, and every other dust item is disabled.
        dustsFilters.forEach { filter ->
            if (filter.type == currentEdit.dustsAdjustments.dustType) {
                filter.enabled = true
                filter.settings = currentEdit.dustsAdjustments
            } else {
                filter.enabled = false
            }
        }
        
        // Each matching effect gets its own copy, so editing it does not change the saved
        // adjustments. It is also locked, and `hasSubtitles` reads that lock.
        effectFilters.forEach { filter ->
            currentEdit.effectsAdjustments.find { it.type == filter.type }?.let {
                filter.settings = it.copy()
                filter.isLocked = true
            }
        }
        
        // The saved FRAME effect is cast to FrameEffect and given only to the frame with a
        // matching frameType.
        frameFilters.forEach { filter ->
            currentEdit.effectsAdjustments.find { it.type == EffectKind.FRAME }?.let {
                val fs = it.copy() as FrameEffect
                if (fs.frameType == filter.type) {
                    filter.settings = fs
                }
            }
        }
        
        // Only the first saved `SHIMMY` effect is considered. It is cast to `ShimmyEffect` and
        // given only to the entry with the same `shimmyType`.
        shimmyFilters.forEach { filter ->
            currentEdit.effectsAdjustments.find { it.type == EffectKind.SHIMMY }?.let {
                val shimmy = it.copy() as ShimmyEffect
                if (shimmy.shimmyType == filter.type) {
                    filter.settings = shimmy
                }
            }
        }

        // Starts the current selection as a copy of the saved dust settings, so `applyAllEdits`
        // resyncs the dust list until another filter is applied.
        currentAdjustments = currentEdit.dustsAdjustments.copy()
    }

    //region Core Logic
    /**
     * Restores the editor's adjustments from its snapshot and resyncs the filter selection.
     */
    fun applyAllEdits() {
        // Switches back to the settings panel before anything is restored.
        currentPanel.value = EditorTab.SETTINGS
        
        /** Restore the last applied crop selection */
        if (cropAdjustments.wasActivated) {
            // The crop is not restored while an HSL, subtitles or shimmy session is open. A null
            // session does not block the restore, because each check is `!= true`.
            if (currentSession()?.isHsl() != true &&
                currentSession()?.isSubtitles() != true &&
                currentSession()?.isShimmy() != true) {
                // The backup is copied, so later crop edits don't change it, and the copy is
                // marked active.
                cropAdjustments = cropAdjustmentsBackup.copy().apply { isActivated = true }
                // Skipped only when shimmy mode is on and the selection is not marked selected.
                // For example, `isShimmy` true with `selected` false gives no panel event.
                if (isShimmy.value != true || filterSelection.selected) panelEvent.emitUnit()
            }
        }

        // Every restored element is a fresh copy of its snapshot, so later edits to the live
        // adjustments leave the snapshots intact. The lists are cleared first so that entries are
        // not doubled.
        adjustments.apply {
            lutAdjustments = lutSnapshot.copy()
            tweakAdjustments.clear()
            tweakSnapshot.forEach { tweakAdjustments.add(it.copy()) }
            dustAdjustments = dustSnapshot.copy()
            effectAdjustments.clear()
            effectSnapshot.forEach { effectAdjustments.add(it.copy()) }
        }

        /** Synchronize UI filter selection state with current settings */
        when (currentAdjustments) {
            is LutAdjustment -> lutFilters.forEach { filter ->
                val lut = currentAdjustments as LutAdjustment
                // Only the list matching the runtime type is touched. For example, a
                // `LutAdjustment` of preset X enables X with a copy of the settings and disables
                // every other preset.
                val isMatch = lut.type == filter.type
                filter.enabled = isMatch
                if (isMatch) filter.settings = lut.copy()
            }
            is ValueEffect -> tweakFilters.forEach { filter ->
                val tweak = currentAdjustments as ValueEffect
                val isMatch = tweak.effectType == filter.type
                filter.enabled = isMatch
                if (isMatch) filter.settings = tweak.copy()
            }
            is DustEffect -> dustsFilters.forEach { filter ->
                val dust = currentAdjustments as DustEffect
                val isMatch = dust.dustType == filter.type
                filter.enabled = isMatch
                if (isMatch) filter.settings = dust.copy()
            }
            is TypedEffect -> effectFilters.forEach { filter ->
                val effect = currentAdjustments as TypedEffect
                val isMatch = effect.type == filter.type
                filter.enabled = isMatch
                if (isMatch) filter.settings = effect.copy()
            }
            else -> {}
        }

        updateSaveState()
        // The refresh is suppressed while `onApply` or `resetEdits` have `filterSelection.enabled`
        // switched off.
        if (filterSelection.enabled) refreshEvent.emitUnit()
        updateEvent.emitUnit()
        updateNavigation()
    }

    /**
     * Applies the current session to the filter lists and takes a new editor snapshot.
     */
    fun reloadSession() {
        // Writes the session's settings into the lists first. The `ToneTweak` copy and the
        // snapshot below then record the state that includes them.
        applyCurrentSession()
        
        (session.value as? ToneTweak)?.let {
            currentAdjustments = it.adjustments.copy()
        }
        
        // Takes the snapshot before `updateNavigation` can replace the session with an empty
        // tweak.
        adjustments.takeSnapshot()
        updateSaveState()
        updateNavigation()
    }

    /**
     * Re-publishes the current session and applies it to the editor.
     */
    fun refreshSession() {
        // Republishes the session so observers see in-place edits, then pushes it into
        // `adjustments` through `applySession`.
        session.value = session.value
        session.value?.let { applySession(it) }

        // Frame and shimmy sessions do not trigger a refresh here. A null session does not either,
        // because `null == false` is false.
        if (session.value?.isFrame() == false &&
            session.value?.isShimmy() == false) {
            refreshEvent.emitUnit()
        }
    }

    /**
     * Leaves a tool panel and re-applies the selected frame or shimmy filter.
     */
    fun onApply() {
        val previousPanel = currentPanel.value
        currentPanel.value = EditorTab.SETTINGS
        
        // Runs only when a tool panel was open. Applying from the settings panel does nothing
        // except reassign the panel.
        if (previousPanel != EditorTab.SETTINGS) {
            // While `selected` is true, `applyAllEdits` emits `panelEvent` even in shimmy mode,
            // and `updateSaveState` skips the branch that clears `canUndo`.
            filterSelection.selected = true
            applyAllEdits()
            filterSelection.apply {
                selected = false
                isCropping.value = false
                isShimmy.value = false
                // Turning `enabled` off while the kept frame or shimmy item is re-applied keeps
                // `applyFilter` from emitting `refreshEvent` or the shimmy `hslEvent`.
                enabled = false
                source?.let { applyFilter(it) }
                enabled = true
                // The effect and label captured in `onCropSelected` become the session again and
                // go into `adjustments`. This overrides the list item's settings that the re-apply
                // just wrote.
                effect?.let { effectAsset ->
                    session.value = AdjustmentTweak(label.orEmpty(), effectAsset)
                    adjustments.setEffect(effectAsset)
                }
            }
            // `refreshSession` skips the refresh for frame and shimmy sessions, so it is emitted
            // here unconditionally afterwards.
            refreshSession()
            refreshEvent.emitUnit()
        }
    }

    /**
     * Returns to the settings panel and re-applies the selected frame or shimmy filter.
     */
    fun resetEdits() {
        // Unlike `onApply`, this runs whatever panel was open, and it does not go through
        // `applyAllEdits`.
        currentPanel.value = EditorTab.SETTINGS
        currentPanel.value = EditorTab.SETTINGS
        isCropping.value = false
        isShimmy.value = false
        // The current session's edits go back into the lists before the kept source is re-applied
        // from its list item.
        applyCurrentSession()
        
        filterSelection.apply {
            enabled = false
            source?.let { applyFilter(it) }
            enabled = true
            // As in onApply, the captured effect goes back into the adjustments too, since
            // re-applying the source put the list item's older settings there.
            effect?.let { effectAsset ->
                session.value = AdjustmentTweak(label.orEmpty(), effectAsset)
                adjustments.setEffect(effectAsset)
            }
        }
    }

    /**
     * Any other session, including a null one, is replaced by an empty tweak, which closes the
     * current tool.
     */
    fun updateNavigation() {
        /** HSL, subtitles and shimmy sessions stay open */
        if (session.value?.isHsl() == true || 
            session.value?.isSubtitles() == true || 
            session.value?.isShimmy() == true) {
            return
        }
        
        session.value = EmptyTweak()
    }

    /**
     * An HSL, subtitles or shimmy session emits `hslEvent` false. Otherwise, when nothing is
     * marked selected, shimmy mode emits false, and any other state clears `canUndo`. When the
     * selection is marked selected and the session is none of those types, nothing changes.
     */
    fun updateSaveState() {
        if (session.value?.isHsl() == true) {
            hslEvent.emitValue(false)
        } else if (session.value?.isSubtitles() == true) {
            hslEvent.emitValue(false)
        } else if (session.value?.isShimmy() == true) {
            hslEvent.emitValue(false)
        } else if (!filterSelection.selected) {
            if (isShimmy.value == true) {
                hslEvent.emitValue(false)
            } else {
                canUndo.value = false
            }
        }
    }
    //endregion

    fun applyCurrentSession(): Unit? {
        // Copies the session's settings back into the matching list item. Returns null only when
        // the session type matches but its settings getter yields null.
        return when (session.value) {
            is FilterTweak -> currentLuts?.let { settings ->
                lutFilters.forEach { it.settings.strength = 100 }
                lutFilters.find { it.type == settings.type }?.settings = settings.copy()
                Unit
            }
            is CropTweak -> currentTweak?.let { settings ->
                if (settings.isCropEffect()) {
                    currentPanel.value = EditorTab.SETTINGS
                    (session.value?.asCrop()?.adjustments as? CropEffect)?.let { effect ->
                        cropAdjustments.isActivated = true
                        cropAdjustments.wasActivated = true
                        cropAdjustmentsBackup = cropAdjustments.copy()
                        // The crop effect gets the source size and the two selected corners before
                        // it is written into `adjustments`.
                        effect.source = cropState.src
                        effect.startPoint = cropAdjustments.leftTop
                        effect.endPoint = cropAdjustments.rightBottom
                        adjustments.setTweak(effect)
                        tweakEvent.emitUnit()
                        // Skipped when `isShimmy` is true or still null, because the check is `==
                        // false`.
                        if (isShimmy.value == false) panelEvent.emitUnit()
                    }
                } else {
                    // A non-crop tweak only updates its list item. `adjustments` is not touched
                    // here.
                    tweakFilters.find { it.type == settings.effectType }?.settings = settings.copy()
                }
                Unit
            }
            is ToneTweak -> currentDusts?.let { settings ->
                dustsFilters.find { it.type == settings.dustType }?.settings = settings.copy()
                Unit
            }
            is AdjustmentTweak -> currentEffect?.let { settings ->
                effectFilters.find { it.type == settings.type }?.apply {
                    this.settings = settings.copy()
                    isLocked = true
                }
                // Frame and shimmy effects are also mirrored into their own lists by subtype, as
                // well as into `effectFilters`.
                if (settings.type == EffectKind.FRAME) {
                    val frameSettings = settings as FrameEffect
                    frameFilters.find { frameSettings.frameType == it.type }?.let { filter ->
                        filter.settings = frameSettings.copy() as FrameEffect
                    }
                }
                if (settings.type == EffectKind.SHIMMY) {
                    val shimmySettings = settings as ShimmyEffect
                    shimmyFilters.find { shimmySettings.shimmyType == it.type }?.let { filter ->
                        filter.settings = shimmySettings.copy()
                    }
                }
                Unit
            }
            else -> Unit
        }
    }

    fun onCropSelected() {
        val previousPanel = currentPanel.value

        currentPanel.value = EditorTab.CROP
        
        if (previousPanel != EditorTab.CROP) {
            // These flags record the kind of root source currently kept, and `applyAllEdits` and
            // `applyCurrentSession` read them.
            isCropping.value = filterSelection.source is AdjustableFilterItem
            isShimmy.value = filterSelection.source is BasicFilterItem
            
            val current = session.value
            // A copy of the open effect and its name is captured before `applyFilter` replaces the
            // session with the crop tweak. This lets `onApply` and `resetEdits` restore them.
            filterSelection.effect = current?.asAdjustment()?.adjustments?.copy()
            filterSelection.label = current?.asAdjustment()?.name

            tweakFilters.find { it.type == EffectType.CROP }?.let { cropFilter ->
                applyFilter(cropFilter)
                // The crop session takes the captured label, or an empty string when there was
                // none.
                session.value?.name = filterSelection.label.orEmpty()
                cropEvent.emitUnit()
            }
        }
    }

    //region Filter Application
    fun applyFilter(filter: FilterItem) {
        /** Update core tool state and initialize transient session */
        val isRootSource = filter is AdjustableFilterItem || filter is BasicFilterItem
        // Only `AdjustableFilterItem` and `BasicFilterItem` picks become the source that `onApply`
        // and `resetEdits` re-apply. Earlier sources stay in place when other kinds are picked.
        if (isRootSource) filterSelection.source = filter
        when {
            filter is LutFilterItem -> {
                session.value = FilterTweak(filter.name, filter.settings.copy())
                currentAdjustments = filter.settings.copy()
            }
            filter is EffectFilterItem2 -> {
                session.value = CropTweak(filter.name, filter.settings.copy())
                currentAdjustments = filter.settings.copy()
            }
            // `currentAdjustments` is not updated for dust picks here; `reloadSession` does that.
            filter is TypedFilterItem -> {
                session.value = ToneTweak(filter.name, filter.settings.copy())
            }
            filter is EffectFilterItem -> {
                session.value = AdjustmentTweak(filter.name, filter.settings.copy())
                currentAdjustments = filter.settings.copy()
                /** Read the video's frame rate for stop motion effects */
                if (currentVideoSettings() != null) {
                    val path = itemPath
                    val extractor = MediaExtractor()
                    // Stays -1 when no video track reports a frame rate or reading fails, and the
                    // offset then becomes -1.0.
                    var frameRate = -1
                    try {
                        val context = App.ctx
                        val uri = Uri.parse(path)
                        val fi = File(getPath(context, uri))
                        FileInputStream(fi).use { stream -> extractor.setDataSource(stream.fd) }
                        // Every track is scanned, so the last video track that has a frame-rate
                        // key decides the value.
                        for (i in 0 until extractor.trackCount) {
                            val format = extractor.getTrackFormat(i)
                            val mime = format.getString(MediaFormat.KEY_MIME)
                            if (mime?.startsWith("video/") == true) {
                                if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                                    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Release runs in `finally`, so the extractor is freed even when parsing
                        // throws.
                        extractor.release()
                    }
                    
                    val rate = frameRate.toFloat()
                    
                    // The session and `currentAdjustments` hold separate copies, so the rate is
                    // written to both.
                    session.value?.asTransform()?.let { it.offset = rate }
                    currentAdjustments.asStopMotion()?.let { it.offset = rate }
                }
            }
            filter is AdjustableFilterItem -> {
                session.value = AdjustmentTweak(filter.name, filter.settings.copy())
                currentAdjustments = filter.settings.copy()
            }
            filter is BasicFilterItem -> {
                session.value = AdjustmentTweak(filter.name, filter.settings.copy())
                currentAdjustments = filter.settings.copy()
            }
        }

        /** Specialized category handling and validation logic */
        when {
            (filter is LutFilterItem && !filter.enabled) -> {
                // Branches are tried in order and the first match wins. For example, a disabled
                // LUT whose type is `EMPTY` takes the first branch, snapshotting and clearing
                // `canUndo`, and never reaches the `EMPTY` check.
                adjustments.takeSnapshot()
                canUndo.value = false
            }
            (filter is LutFilterItem && filter.type == LutPreset.EMPTY) -> {
                canUndo.value = false
            }
            (filter is TypedFilterItem && filter.type == DustType.EMPTY) -> {
                canUndo.value = false
            }
            (filter is EffectFilterItem2 && filter.type == EffectType.CLEAR_EDIT) -> {
                canUndo.value = false
            }
            (filter is EffectFilterItem2 && filter.type == EffectType.HSL) -> {
                adjustments.takeSnapshot()
                hslEvent.emitValue(true)
            }
            (filter is TypedFilterItem) -> {
                // Reached only by non-empty dust picks, because the `EMPTY` dust case is handled
                // above.
                canUndo.value = true
            }
            (filter is EffectFilterItem && filter.type == EffectKind.SUBTITLES) -> {
                adjustments.takeSnapshot()
                hslEvent.emitValue(true)
            }
            (filter is BasicFilterItem) -> {
                adjustments.takeSnapshot()
                // Shimmy picks snapshot first. The `hslEvent` stays silent while `onApply` or
                // `resetEdits` have `enabled` off.
                if (filterSelection.enabled) hslEvent.emitValue(true)
            }
            (filter is EffectFilterItem && filter.type == EffectKind.EMPTY) -> {
                canUndo.value = false
            }
            else -> {
                // Catches enabled non-empty LUTs, tweaks other than clear and HSL, non-empty
                // non-subtitle effects, and every `AdjustableFilterItem` pick.
                adjustments.takeSnapshot()
                canUndo.value = true
            }
        }

        if (filter is LutFilterItem) {
            currentLuts?.let {
                // This is the session's own object, not a copy, so later edits to the session are
                // seen by `adjustments` too.
                adjustments.lutAdjustments = it
                adjustments.notifyChanged()
                // Choosing the empty preset resets every preset's settings to a fresh
                // `LutAdjustment` of its own type.
                if (it.type == LutPreset.EMPTY) {
                    lutFilters.forEach { lut ->
                        lut.settings = LutAdjustment(lut.type)
                    }
                }
            }
        } else if (filter is EffectFilterItem2) {
            currentTweak?.let {
                if (it is CropEffect) {
                    // Records whether a crop was active before the crop tool deactivates it. The
                    // existing crop tweak of the same effect type is then taken out of
                    // `adjustments`.
                    cropAdjustments.wasActivated = cropAdjustments.isActivated
                    cropAdjustments.isActivated = false
                    val adj = adjustments.tweakAdjustments.firstOrNull { t -> t.effectType == it.effectType }
                    adjustments.tweakAdjustments.remove(adj)
                    adjustments.notifyChanged()
                    panelEvent.emitUnit()
                } else if (it.isClearEdit() && adjustments.tweakAdjustment != null) {
                    adjustments.setTweak(it)
                    cropAdjustments.isActivated = false
                    panelEvent.emitUnit()
                } else {
                    adjustments.setTweak(it)
                }
                // A clear edit resets every tweak item's settings from its own `createSettings`.
                if (it.isClearEdit()) {
                    tweakFilters.forEach { tweak ->
                        tweak.settings = tweak.createSettings()
                    }
                }
            }
        } else if (filter is TypedFilterItem) {
            currentDusts?.let {
                // The dust effect is given the current source and preview sizes before it goes
                // into `adjustments`.
                it.viewportSrc = Size(cropState.src.width, cropState.src.height)
                it.viewportPreview = Size(cropState.preview.width, cropState.preview.height)
                adjustments.dustAdjustments = it
                adjustments.notifyChanged()
                if (it.isDustEmpty()) {
                    dustsFilters.forEach { dust ->
                        dust.settings = DustEffect(dust.type)
                    }
                }
            }
        } else if (filter is EffectFilterItem) {
            currentEffect?.let {
                // The empty effect sets the effect level to 1.0, unlocks and resets every effect
                // item, and resets every frame item. Shimmy items are not reset here.
                if (it.type == EffectKind.EMPTY) {
                    effectLevelEvent.value = OneShot(1.0f)
                    previewEvent.emitUnit()
                    effectFilters.forEach { effect ->
                        effect.isLocked = false
                        effect.settings = effect.createSettings()
                    }
                    frameFilters.forEach { frame ->
                        frame.settings = frame.createSettings()
                    }
                }
                
                if (it.type == EffectKind.SUBTITLES) {
                    previewEvent.emitUnit()
                }
                
                adjustments.setEffect(it)
            }
        } else if (filter is AdjustableFilterItem) {
            currentEffect?.let {
                adjustments.setEffect(it)
            }
        } else if (filter is BasicFilterItem) {
            currentEffect?.let {
                adjustments.setEffect(it)
            }
        }

        // Enabled flags are recomputed from the session for LUT, tweak, dust and effect lists.
        // Frame and shimmy items are not changed here.
        if (filter is LutFilterItem) {
            lutFilters.forEach { it.enabled = currentLuts?.type == it.type }
        } else if (filter is EffectFilterItem2) {
            tweakFilters.forEach { it.enabled = currentTweak?.effectType == it.type }
        } else if (filter is TypedFilterItem) {
            dustsFilters.forEach { it.enabled = currentDusts?.dustType == it.type }
        } else if (filter is EffectFilterItem) {
            effectFilters.forEach { it.enabled = currentEffect?.type == it.type }
        }

        // An empty dust pick goes through `reloadSession`. That takes another snapshot and may
        // replace the session with an empty tweak.
        if (filter is TypedFilterItem && filter.type == DustType.EMPTY) {
            reloadSession()
        }

        if (filterSelection.enabled) refreshEvent.emitUnit()
        // `updateEvent` is emitted on every call, whatever the filter type.
        updateEvent.emitUnit()
    }
    //endregion

    /** Handles grid ratio selection */
    fun onCropRatioSelected(view: View) {
        // Any id other than the five ratio views falls back to 1:1.
        cropRatio.value = when (view.id) {
            R.id.ivCrop11 -> AspectRatio.RATIO_1_1
            R.id.ivCrop45 -> AspectRatio.RATIO_4_5
            R.id.ivCrop169 -> AspectRatio.RATIO_16_9
            R.id.ivCrop54 -> AspectRatio.RATIO_5_4
            R.id.ivCrop916 -> AspectRatio.RATIO_9_16
            else -> AspectRatio.RATIO_1_1
        }
    }

    /** Handles shimmy direction selection */
    fun onShimmyRotation(view: View) {
        // Each view id maps to a fixed mode number, and any other id gives 1.
        val shootMode = when (view.id) {
            R.id.ivShimmyRotRight -> {
                5
            }

            R.id.ivShimmyRotLeft -> {
                6
            }

            R.id.ivShimmyVer -> {
                2
            }

            R.id.ivShimmyVerLeft -> {
                3
            }

            R.id.ivShimmyVerRight -> {
                4
            }

            else -> 1
        }

        // Sets `count` on whatever the session resolves to through `asWhiteBalance`, then pushes
        // the session through `applySession`.
        currentSession()?.asWhiteBalance()?.let { effect ->
            effect.count = shootMode
        }

        session.value?.let { applySession(it) }
    }

    fun notifyDusts(): Unit? {
        // Returns null and does nothing when the session is not a `ToneTweak`. Otherwise the
        // matching dust item gets a copy, but the event carries the session's own object.
        return currentDusts?.let {
            dustsFilters.forEach { dust ->
                if (dust.type == it.dustType) dust.settings = it.copy()
            }
            dustsEvent.value = OneShot(it)
        }
    }

    /**
     * Routes a session to where it takes effect: LUT and tweak settings go into `adjustments`,
     * dust goes out as an event, and effects go either to `adjustments` or to frame and shimmy
     * events.
     */
    fun applySession(session: Tweak) {
        when (session) {
            is FilterTweak -> {
                adjustments.lutAdjustments = session.adjustments
                adjustments.notifyChanged()
            }
            is CropTweak -> {
                val tweak = session.adjustments
                // Grain changes also emit the tweak's scaled strength, so observers can update it
                // as well as `adjustments`.
                if (tweak.effectType == EffectType.GRAIN) {
                    grainEvent.value = OneShot(tweak.scaledStrength)
                }
                adjustments.setTweak(tweak)
            }
            is ToneTweak -> {
                dustsEvent.value = OneShot(session.adjustments)
            }
            is AdjustmentTweak -> {
                val effect = session.adjustments
                // The two branches depend only on the ordinal of the effect type's enum constant,
                // so reordering that enum changes which effects take them.
                when (effect.type.ordinal) {
                    1 -> {
                        exposureEvent.value = OneShot(ratio(effect.strength, 100))
                    }
                    2 -> {
                        effect.asStopMotion()?.let {
                            // The level is the product of the two values. For example, a threshold
                            // of 0.5 and a duration of 4 give 2.0.
                            effectLevelEvent.value = OneShot(it.threshold * it.duration)
                        }
                    }
                }
                // Frame and shimmy effects are sent only as events and are not written into
                // `adjustments` here.
                if (effect.type == EffectKind.FRAME) {
                    frameEvent.value = OneShot(effect)
                } else if (effect.type == EffectKind.SHIMMY) {
                    shimmyEvent.value = OneShot(effect)
                } else {
                    adjustments.setEffect(effect)
                }
            }
        }
    }

    /** Restores the crop selection from the first crop adjustment in [tweaks]. */
    fun restoreCropSelection(tweaks: List<*>) {
        // Only the first crop effect in the list is used. With no crop effect, the selection and
        // its backup are left as they are.
        val crop = tweaks.filterIsInstance<CropEffect>().firstOrNull()
        if (crop != null) {
            cropAdjustments.isActivated = true
            // The corners are copied, so later edits to the effect's points do not move the
            // selection.
            cropAdjustments.leftTop = crop.startPoint.copy()
            cropAdjustments.rightBottom = crop.endPoint.copy()
            // The backup matches the restored selection, so `applyAllEdits` brings it back.
            cropAdjustmentsBackup = cropAdjustments.copy()
        }
    }
}
