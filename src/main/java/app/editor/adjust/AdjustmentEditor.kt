/*
 * Holds one photo edit as four parts (a LUT preset, a list of value tweaks, a dust overlay and a
 * list of typed effects) and turns that state into a FilterChain for the GPU renderer. restore or
 * the constructor loads the state and takes a snapshot, setTweak and setEffect change it, and each
 * change ends in notifyChanged, which posts to the optional LiveData whether every applied catalog
 * item is visible. render builds the chain in a fixed order: LUT, tweaks, dust, then effects, with
 * straighten, grain and subtitles appended last. The lazy mode wraps resources in LazyBitmap
 * decoders; the eager mode decodes bitmaps at once and keeps the LUT and dust bitmaps in
 * GlResourcesProvider's shared cache.
 */
package app.editor.adjust

import android.graphics.BitmapFactory
import app.editor.filters.FilterCatalog
import app.editor.filters.LutFilterItem
import app.editor.filters.TypedFilterItem
import app.effect.model.BorderlineFrame
import app.effect.model.ClassicFrame
import app.effect.model.CropEffect
import app.effect.model.DustEffect
import app.effect.model.DustType
import app.effect.model.EditAdjustments
import app.effect.model.EffectKind
import app.effect.model.EffectType
import app.effect.model.EightMmFrame
import app.effect.model.FrameEffect
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset
import app.effect.model.PrismEffect
import app.effect.model.SharpenEffect
import app.effect.model.ShimmyEffect
import app.effect.model.SoftyFrame
import app.effect.model.StopMotionEffect
import app.effect.model.StraightenEffect
import app.effect.model.Super8Frame
import app.effect.model.TextOverlayEffect
import app.effect.model.TypedEffect
import app.effect.model.ValueEffect
import app.effect.model.VintageEffect
import app.filter.vintage.BlurFilter
import app.filter.vintage.BorderLinesFilter
import app.filter.vintage.BorderOverlapFilter
import app.filter.vintage.DustOverlayFilter
import app.filter.vintage.IntensityFilter
import app.filter.vintage.IntensityScaler
import app.filter.vintage.NotchFilter
import app.filter.vintage.NotchFilter.NotchType
import app.filter.vintage.ParamsFilter
import app.filter.vintage.ShimmerFilter
import app.filter.vintage.SubtitleStyle
import app.filter.vintage.SubtitlesFilter
import app.filter.vintage.TransitionFilter
import app.filter.vintage.VintageFilter
import app.image.render.LazyBitmap
import app.render.model.Filter
import app.render.model.FilterChain
import app.render.model.Size
import app.ui.crop.Viewports
import app.utils.roundToInt
import androidx.lifecycle.MutableLiveData
import org.jalrovan.R
import org.jalrovan.gpu_video.gpu.photo.InvalidBitmapException
import org.jalrovan.presentation.ui.appmain.App
import unnamed.FrameResource
import unnamed.NotchResource
import java.util.Arrays

class AdjustmentEditor @JvmOverloads constructor(
    adjustments: EditAdjustments? = null,
    isPreviewParam: Boolean = true,
    changeListener: MutableLiveData<Boolean>? = null
) {

    /**
     * Value tweaks in the order they were first added. A replaced tweak keeps its position, and
     * render adds most tweaks in this order.
     */
    lateinit var tweakAdjustments: MutableList<ValueEffect>
    /**
     * The current LUT preset and its strength. LutPreset.EMPTY means no LUT filter is added.
     */
    lateinit var lutAdjustments: LutAdjustment
    /**
     * The current dust overlay. In eager mode render also writes viewport copies into it before
     * sizing the dust bitmap.
     */
    lateinit var dustAdjustments: DustEffect
    /**
     * Typed effects in the order they were added; render turns them into filters in the same
     * order.
     */
    lateinit var effectAdjustments: MutableList<TypedEffect>

    /**
     * Optional observer that receives the visibility result of notifyChanged. When it is null,
     * notifyChanged computes the result and discards it.
     */
    private var changeListener: MutableLiveData<Boolean>? = null

    /**
     * Chooses which LUT visibility rule notifyChanged applies.
     */
    private var isPreview = true

    /**
     * Replaces all four parts of the state, snapshots them, then posts visibility. Call it on the
     * thread LiveData.value requires, because the final notifyChanged sets the value when a
     * listener is given.
     */
    fun restore(
        adjustments: EditAdjustments?,
        isPreviewParam: Boolean,
        changeListenerParam: MutableLiveData<Boolean>?
    ) {
        // A null source gives an empty edit: EMPTY LUT and dust presets and two new empty lists.
        if (adjustments == null) {
            lutAdjustments = LutAdjustment(LutPreset.EMPTY)
            tweakAdjustments =
                mutableListOf()
            dustAdjustments = DustEffect(DustType.EMPTY)
            effectAdjustments =
                mutableListOf()
        } else {
            // The LUT and dust objects are shared with the EditAdjustments passed in, not copied,
            // so later edits to them through this editor also show in that object.
            lutAdjustments = adjustments.lutsAdjustments
            // toMutableList gives a new list, so adding or removing here does not touch the source
            // list. The tweak objects inside it are still the same instances.
            tweakAdjustments = adjustments.tweaksAdjustments.toMutableList()
            dustAdjustments = adjustments.dustsAdjustments
            effectAdjustments = adjustments.effectsAdjustments.toMutableList()
        }
        isPreview = isPreviewParam
        // The snapshot is taken before the listener is attached, so it records the restored state
        // and not any later change.
        takeSnapshot()
        changeListener = changeListenerParam
        notifyChanged()
    }

    /**
     * Returns the first CropEffect in tweakAdjustments, or null when there is none. The temporary
     * list collects every match but only its head is used.
     */
    val tweakAdjustment: CropEffect?
        get() {
            val c: MutableList<CropEffect> = ArrayList()
            for (adj in tweakAdjustments) {
                if (adj is CropEffect) c.add(adj)
            }
            return c.firstOrNull()
        }

    /**
     * Posts true only when the LUT, the dust and every applied effect pass the catalog's isVisible
     * check. An item that is missing from the catalog counts as visible.
     */
    fun notifyChanged() {
        // In preview mode the LUT passes if the catalog has no entry for its type or the entry is
        // visible. Outside preview mode it passes only when no LUT is applied.
        val lutVisible = if (isPreview) {
            val lutFilter: LutFilterItem? = FilterCatalog.getLutFilters()
                .firstOrNull { obj: LutFilterItem -> obj.type == lutAdjustments.type }
            lutFilter == null || lutFilter.isVisible
        } else {
            lutAdjustments.type == LutPreset.EMPTY
        }
        val dustFilter = FilterCatalog.getDustFilters()
            .firstOrNull { obj: TypedFilterItem -> obj.type == dustAdjustments.dustType }
        val dustVisible = dustFilter == null || dustFilter.isVisible
        // Starts true and turns false as soon as one catalog effect that is present in
        // effectAdjustments is marked invisible. With an empty effect list it stays true.
        var effectsVisible = true
        for (effectFilter in FilterCatalog.getEffectFilters()) {
            if (effectAdjustments.firstOrNull { effect -> effect.type == effectFilter.type } != null && !effectFilter.isVisible) {
                effectsVisible = false
            }
        }
        // The safe call skips posting when no listener is attached.
        changeListener?.value = lutVisible && dustVisible && effectsVisible
    }

    /**
     * Builds the lazy chain without viewports, so render does not write viewport data into the
     * dust or straighten models.
     */
    fun renderPreview(): FilterChain {
        return render(true, null)
    }

    /**
     * Copies each part with copy(), so later changes to the live objects do not alter the
     * snapshot. The two snapshot lists are cleared and refilled in place rather than replaced.
     */
    fun takeSnapshot(){
        lutSnapshot = lutAdjustments.copy()
        tweakSnapshot.clear()
        for (d in tweakAdjustments) {
            tweakSnapshot.add(d.copy())
        }
        dustSnapshot = dustAdjustments.copy()
        effectSnapshot.clear()
        for (s in effectAdjustments) {
            effectSnapshot.add(s.copy())
        }
    }

    /**
     * These initializers sit above the init block on purpose. Kotlin runs property initializers
     * and init blocks in source order, and restore calls takeSnapshot, which calls clear on these
     * lists, so they must exist first.
     */
    var lutSnapshot = LutAdjustment(LutPreset.EMPTY)
    var tweakSnapshot = ArrayList<ValueEffect>()
    var dustSnapshot = DustEffect(DustType.EMPTY)
    var effectSnapshot = ArrayList<TypedEffect>()

    /**
     * Here the names refer to the constructor parameters, not the member properties, so the
     * listener given to the constructor reaches restore.
     */
    init {
        restore(adjustments, isPreviewParam, changeListener)
    }

    /**
     * Puts one tweak in place of the existing tweak of the same effectType, keeping its index, or
     * appends it if none matches. A clearing tweak instead leaves only the rotation tweak (if any)
     * followed by the new tweak.
     */
    fun setTweak(tweak: ValueEffect) {
        // A resetting tweak drops all other tweaks except the rotation.
        val existingToRemove: ValueEffect? = if (tweak.isClearEdit()) {
            val rotation =
                tweakAdjustments.firstOrNull { obj: ValueEffect -> obj.effectType == EffectType.ROTATION }
            // The rotation is read before the list is cleared and then put back, so it is the only
            // earlier tweak that survives a reset.
            tweakAdjustments.clear()
            rotation?.let { tweakAdjustments.add(it) }
            null
        } else {
            tweakAdjustments.firstOrNull { obj: ValueEffect -> obj.effectType == tweak.effectType }
        }
        // Removing and then inserting at the old index keeps the order stable. That order is the
        // order render adds the tweaks in.
        if (existingToRemove != null) {
            val index = tweakAdjustments.indexOf(existingToRemove)
            tweakAdjustments.remove(existingToRemove)
            tweakAdjustments.add(index, tweak)
        } else {
            tweakAdjustments.add(tweak)
        }
        notifyChanged()
    }

    /**
     * Same replace-in-place rule as setTweak, keyed by type. An EMPTY effect clears the whole list
     * and is then added itself, so afterwards the list holds just that one item.
     */
    fun setEffect(effect: TypedEffect) {
        val existingToRemove: TypedEffect? = if (effect.type != EffectKind.EMPTY) {
            effectAdjustments.firstOrNull { obj: TypedEffect -> obj.type == effect.type }
        } else {
            effectAdjustments.clear()
            null
        }
        if (existingToRemove != null) {
            val index = effectAdjustments.indexOf(existingToRemove)
            effectAdjustments.remove(existingToRemove)
            effectAdjustments.add(index, effect)
        } else {
            effectAdjustments.add(effect)
        }
        notifyChanged()
    }

    /**
     * Builds the full chain. lazyFilters picks deferred LazyBitmap resources over bitmaps decoded
     * now. Eager mode reads and writes GlResourcesProvider's cache and decodes resources, so it
     * can throw InvalidBitmapException or a NullPointerException when the catalog has no icon for
     * the LUT.
     */
    fun render(lazyFilters: Boolean, viewports: Viewports?): FilterChain {
        val filters: MutableList<Filter> = ArrayList()

        // Only eager rendering with viewports stores copies of the preview and source viewports
        // into the dust model and into each StraightenEffect tweak. These writes change the model
        // objects themselves, not copies of them.
        if (!lazyFilters && viewports != null) {
            dustAdjustments.viewportPreview = viewports.preview.copy()
            dustAdjustments.viewportSrc = viewports.src.copy()
            for (value in tweakAdjustments) {
                if (value is StraightenEffect) {
                    val crop = value
                    crop.viewportPreview = viewports.preview.copy()
                    crop.viewportSrc = viewports.src.copy()
                }
            }
        }

        // luts
        if (lutAdjustments.type !== LutPreset.EMPTY) {
            // Both shader strings blend the graded pixel with the original pixel by the intensity
            // uniform. useLegacyEffects picks the shader here and also picks the large icon over
            // the small one below, so the shader's LUT_Size and the texture are always chosen
            // together.
            val fragmentShader =
                if (EffectFactory.useLegacyEffects) "precision highp float;uniform mediump sampler2D secondTexture; \nuniform lowp sampler2D sTexture; \nuniform lowp float intensity;\nvarying highp vec2 vTextureCoord; \nvec4 applyLUTTexture(vec3 color) {\nfloat LUT_Size = 64.0;\nfloat red = ( color.r * (LUT_Size - 1.0) + 0.4999 ) / (LUT_Size * LUT_Size);\nfloat green = ( color.g * (LUT_Size - 1.0) + 0.4999 ) / LUT_Size;\nfloat blue1 = clamp((floor( color.b  * (LUT_Size - 1.0) ) / LUT_Size) + red, 0.0, 1.0);\nfloat blue2 = (ceil( color.b  * (LUT_Size - 1.0) ) / LUT_Size) + red;\nfloat mixer = clamp((color.b - blue1) / (blue2 - blue1), 0.0, 1.0);\n//green = 1.0 - green; //for inversion of V channel\nvec4 color1 = texture2D( secondTexture, vec2( blue1, green ));\nvec4 color2 = texture2D( secondTexture, vec2( blue2, green ));\nreturn mix(color1, color2, mixer);\n}\nvec4 sampleAs3DTexture(vec3 uv) {\n    float width = 64.;\n    float sliceSize = 1.0 / width;\n    float slicePixelSize = sliceSize / width;\n    float sliceInnerSize = slicePixelSize * (width - 1.0);\n    float zSlice0 = min(floor(uv.z * width), width - 1.0);\n    float zSlice1 = min(zSlice0 + 1.0, width - 1.0);\n    float xOffset = slicePixelSize * 0.5 + uv.x * sliceInnerSize;\n    float s0 = xOffset + (zSlice0 * sliceSize);\n    float s1 = xOffset + (zSlice1 * sliceSize);\n    vec4 slice0Color = texture2D(secondTexture, vec2(s0, uv.y));\n    vec4 slice1Color = texture2D(secondTexture, vec2(s1, uv.y));\n    float zOffset = mod(uv.z * width, 1.0);\n    vec4 result = mix(slice0Color, slice1Color, zOffset);\n    return result;\n}\nvoid main() {\n   vec4 pixel = texture2D(sTexture, vTextureCoord);\n   vec4 gradedPixel = applyLUTTexture(pixel.rgb);\n   gradedPixel.a = pixel.a;\n   gl_FragColor = mix(pixel, gradedPixel, intensity);\n }" else "precision mediump float;uniform mediump sampler2D secondTexture; \nuniform lowp sampler2D sTexture; \nuniform lowp float intensity;\nvarying highp vec2 vTextureCoord; \nvec4 applyLUTTexture(vec3 color) {\nfloat LUT_Size = 16.0;\nfloat red = ( color.r * (LUT_Size - 1.0) + 0.4999 ) / (LUT_Size * LUT_Size);\nfloat green = ( color.g * (LUT_Size - 1.0) + 0.4999 ) / LUT_Size;\nfloat blue1 = clamp((floor( color.b  * (LUT_Size - 1.0) ) / LUT_Size) + red, 0.0, 1.0);\nfloat blue2 = (ceil( color.b  * (LUT_Size - 1.0) ) / LUT_Size) + red;\nfloat mixer = clamp((color.b - blue1) / (blue2 - blue1), 0.0, 1.0);\n//green = 1.0 - green; //for inversion of V channel\nvec4 color1 = texture2D( secondTexture, vec2( blue1, green ));\nvec4 color2 = texture2D( secondTexture, vec2( blue2, green ));\nreturn mix(color1, color2, mixer);\n}\nvec4 sampleAs3DTexture(vec3 uv) {\n    float width = 16.;\n    float sliceSize = 1.0 / width;\n    float slicePixelSize = sliceSize / width;\n    float sliceInnerSize = slicePixelSize * (width - 1.0);\n    float zSlice0 = min(floor(uv.z * width), width - 1.0);\n    float zSlice1 = min(zSlice0 + 1.0, width - 1.0);\n    float xOffset = slicePixelSize * 0.5 + uv.x * sliceInnerSize;\n    float s0 = xOffset + (zSlice0 * sliceSize);\n    float s1 = xOffset + (zSlice1 * sliceSize);\n    vec4 slice0Color = texture2D(secondTexture, vec2(s0, uv.y));\n    vec4 slice1Color = texture2D(secondTexture, vec2(s1, uv.y));\n    float zOffset = mod(uv.z * width, 1.0);\n    vec4 result = mix(slice0Color, slice1Color, zOffset);\n    return result;\n}\nvoid main() {\n   vec4 pixel = texture2D(sTexture, vTextureCoord);\n   vec4 gradedPixel = applyLUTTexture(pixel.rgb);\n   gradedPixel.a = pixel.a;\n   gl_FragColor = mix(pixel, gradedPixel, intensity);\n }"
            val filter: IntensityFilter
            // Lazy mode defers decoding to a ResourceDecoder built from the LUT model. Eager mode
            // decodes now through the shared cache.
            if (lazyFilters) {
                val lazyBitmap = LazyBitmap(ResourceDecoder(lutAdjustments))
                filter = IntensityFilter(lazyBitmap, fragmentShader)
            } else {
                val provider = GlResourcesProvider
                // The cache keeps one LUT bitmap under one key. glRenderer records which preset it
                // belongs to, and a change of preset evicts the old bitmap so it is decoded again.
                if (GlResourcesProvider.glRenderer !== lutAdjustments.type) {
                    provider.removeFromCache("LUT_KEY")
                    GlResourcesProvider.glRenderer = lutAdjustments.type
                }
                var bitmap = provider.getFromCache("LUT_KEY")
                if (bitmap == null) {
                    val iconSmall = FilterCatalog.getLutFilter(lutAdjustments.type)
                        ?.smallLutIcon
                    val iconLarge = FilterCatalog.getLutFilter(lutAdjustments.type)
                        ?.largeLutIcon
                    val resources = App.ctx.resources
                    // The !! throws when the catalog has no LUT entry or no icon for this type. A
                    // decode that returns null is turned into InvalidBitmapException just below.
                    bitmap = BitmapFactory.decodeResource(
                        resources,
                        if (EffectFactory.useLegacyEffects) iconLarge!! else iconSmall!!
                    )

                    if (bitmap == null) {
                        throw InvalidBitmapException()
                    }
                    provider.putToCache("LUT_KEY", bitmap)
                }
                filter = IntensityFilter(bitmap, fragmentShader)
            }
            // Strength is a percentage, so for example 75 becomes an intensity of 0.75, a 75
            // percent mix toward the graded color.
            filter.intensity = lutAdjustments.strength / 100f
            filters.add(filter)
        }

        // tweaks, applied only when a CLEAR_EDIT tweak is present
        var straighten: Filter? = null
        // Straighten and grain are held back here and appended near the end of the chain, after
        // the dust and the effects, instead of at their place in the list.
        var grain: Filter? = null
        val clearEdit =
            tweakAdjustments.firstOrNull { obj: ValueEffect -> obj.effectType == EffectType.CLEAR_EDIT }
        if (clearEdit != null) {
            for (value in tweakAdjustments) {
                val type = value.effectType
                if (type == EffectType.STRAIGHTEN) {
                    straighten = EffectFactory.createEffect(value, lazyFilters)
                } else if (type == EffectType.GRAIN) {
                    grain = EffectFactory.createEffect(value, lazyFilters)
                } else if (type == EffectType.ROTATION) {
                    // Rotation, sharpen and any other tweak type are added in list order, right
                    // after the LUT.
                    filters.add(EffectFactory.createEffect(value, lazyFilters))
                } else if (type == EffectType.SHARPEN && !lazyFilters) {
                    // A new SharpenEffect is built so that scaling the strength does not change
                    // the stored tweak. For example, strength 50 and sharpness 0.6 give 30,
                    // because toInt drops the fraction. In lazy mode sharpen falls to the last
                    // branch and keeps its stored strength.
                    var sharpenEffect = value as SharpenEffect
                    sharpenEffect = SharpenEffect(sharpenEffect.sharpness, sharpenEffect.strength)
                    sharpenEffect.strength = (sharpenEffect.strength * sharpenEffect.sharpness).toInt()
                    filters.add(EffectFactory.createEffect(sharpenEffect, lazyFilters))
                } else {
                    filters.add(EffectFactory.createEffect(value, lazyFilters))
                }
            }
        }

        // Eager mode caches the dust texture under DUST_KEY. filterSource tracks which dust type
        // it belongs to, so choosing a different type evicts the old bitmap.
        if (dustAdjustments.dustType != DustType.EMPTY) {
            filters.add(
                if (lazyFilters) DustOverlayFilter(
                    LazyBitmap(ScaledResourceDecoder(dustAdjustments)),
                    dustAdjustments.strength / 100f,
                    dustAdjustments.reverse,
                    dustAdjustments.invert,
                    dustAdjustments.count,
                    dustAdjustments.loop
                ) else {
                    val provider = GlResourcesProvider
                    if (GlResourcesProvider.filterSource !== dustAdjustments.dustType) {
                        provider.removeFromCache("DUST_KEY")
                        GlResourcesProvider.filterSource = dustAdjustments.dustType
                    }
                    var bitmap = provider.getFromCache("DUST_KEY")
                    if (bitmap == null) {
                        val resources = App.ctx.resources
                        val resId = FilterCatalog.getDustIconRes(dustAdjustments.dustType)
                        // The target size comes from the viewport last stored in the dust model,
                        // which is the one set above when viewports were passed, or an earlier one
                        // when they were not.
                        val targetSize = dustAdjustments.viewportPreview
                        val targetWidth = targetSize.width
                        val targetHeight = targetSize.height
                        // The first decode with inJustDecodeBounds reads only the width and
                        // height, so the full resource is never loaded at its original size.
                        val bitmapMask = BitmapFactory.Options()
                        bitmapMask.inJustDecodeBounds = true
                        BitmapFactory.decodeResource(resources, resId, bitmapMask)

                        // The sample size doubles while both halved sides still reach the target.
                        // For example, a 4000x3000 resource with a 1000x750 target goes 1, 2, 4
                        // and stops at 4, because 2000/4 is less than 1000, so the decode gives
                        // 1000x750.
                        var sampleSize = 1
                        val height = bitmapMask.outHeight
                        val width = bitmapMask.outWidth

                        if (height > targetHeight || width > targetWidth) {

                            val halfHeight = height / 2
                            val halfWidth = width / 2

                            while ((halfHeight / sampleSize) >= targetHeight
                                && (halfWidth / sampleSize) >= targetWidth
                            ) {
                                sampleSize *= 2
                            }
                        }
                        bitmapMask.inSampleSize = sampleSize
                        bitmapMask.inJustDecodeBounds = false
                        val tbitmap = BitmapFactory.decodeResource(resources, resId, bitmapMask)
                        // Only the alpha channel is kept for the overlay. The full decoded bitmap
                        // is recycled right away, and the cache holds just the alpha bitmap.
                        bitmap = tbitmap.extractAlpha()
                        tbitmap.recycle()
                        provider.putToCache("DUST_KEY", bitmap)
                    }
                    DustOverlayFilter(
                        bitmap!!,
                        dustAdjustments.strength / 100f,
                        dustAdjustments.reverse,
                        dustAdjustments.invert,
                        dustAdjustments.count,
                        dustAdjustments.loop
                    )
                }
            )
        }
        // effects
        var subtitles: Filter? = null
        for (effect in effectAdjustments) {
            val eff: Filter
            // Only the Vintage and StopMotion branches reach the shared filters.add(eff) at the
            // end of the loop. The other handled types add their own filters and continue, and any
            // unhandled type adds nothing.
            if (effect is VintageEffect) {
                eff = if (lazyFilters) VintageFilter(
                    LazyBitmap(
                        GrainTextureDecoder
                    )
                ) else VintageFilter(GlResourcesProvider.getGrainVintage())
                (eff as VintageFilter).opacity = effect.strength / 100f
            } else if (effect is StopMotionEffect) {
                // The stop-motion duration, threshold and offset are copied straight into the
                // IntensityScaler's maxValue, scale and defaultValue.
                eff = IntensityScaler()
                eff.maxValue = effect.duration
                eff.scale = effect.threshold
                eff.defaultValue = effect.offset
            } else if (effect is TextOverlayEffect) {
                // Text overlays are not added here. They are kept and appended as the very last
                // filter. Each overlay replaces the previous one, so only the last text effect in
                // the list is drawn.
                subtitles = if (lazyFilters) SubtitlesFilter(
                    App.ctx,
                    SubtitleStyle(
                        effect.text,
                        effect.rotation,
                        effect.fontType,
                        effect.size,
                        effect.fontColor,
                        effect.lineHeight,
                        effect.opacity,
                        Size(effect.canvasSize.width, effect.canvasSize.height),
                        effect.zIndex
                    )
                ) else {
                    // Eager rendering sets subtitles to null, so an eager chain never contains a
                    // text overlay.
                    null
                }
                continue
            } else if (effect is FrameEffect) {
                // Add frame
                eff = if (lazyFilters) {
                    // Each frame adds its main filter first and then an optional lines filter
                    // right after it. The lazy and eager branches set the same parameter values.
                    if (effect is EightMmFrame) {
                        val transitionEffect = TransitionFilter(LazyBitmap(FrameResource.EIGHT_MM))
                        // The 8mm frame's thickness drives the transition progress. The offsets
                        // and scale are fixed values shared with the eager branch.
                        transitionEffect.frameOffsetScale = 0.2f
                        transitionEffect.progress = effect.thickness
                        transitionEffect.endOffset = 0.1375f
                        transitionEffect.startOffset = -0.052f
                        transitionEffect
                    } else if (effect is Super8Frame) {
                        val borderOverlapFilter = BorderOverlapFilter()
                        borderOverlapFilter.overlap = effect.flicker
                        borderOverlapFilter.edge = effect.scratch
                        borderOverlapFilter
                    } else if (effect is SoftyFrame) {
                        val mNotchEffectFilter = NotchFilter(
                            LazyBitmap(FrameResource.SOFTY), 9, false
                        )
                        mNotchEffectFilter.setAmount(floatArrayOf(1f, 1f, 1f))
                        mNotchEffectFilter.setFlipped(false)
                        mNotchEffectFilter.setNotchMode(NotchType.Notch1)
                        val softness = effect.softness
                        // Softness widens the notch. For example, softness 1 gives offset -0.052,
                        // minimum size 0.5 and maximum size 1.02, while softness 0 gives -0.03, 0
                        // and 0.97.
                        mNotchEffectFilter.setOffset(-0.03f - 0.022f * softness)
                        mNotchEffectFilter.setMinSize(0.5f * softness)
                        mNotchEffectFilter.setMaxSize(0.97f + softness * 0.05f)
                        mNotchEffectFilter.setScaleY(0.8f)
                        mNotchEffectFilter.setV(0.45f)
                        mNotchEffectFilter
                    } else if (effect is BorderlineFrame) {
                        // Borderline and Classic frames set no parameters on their transition
                        // filter. Their thickness is used by the lines filter below.
                        TransitionFilter(LazyBitmap(FrameResource.BORDERLINE))
                    } else if (effect is ClassicFrame) {
                        TransitionFilter(LazyBitmap(FrameResource.CLASSIC))
                    } else Filter()
                } else {
                    // Eager frames decode their drawables with BitmapFactory on every render
                    // instead of going through the GlResourcesProvider cache.
                    if (effect is EightMmFrame) {
                        val transitionEffect = TransitionFilter(
                            BitmapFactory.decodeResource(
                                App.ctx.resources, R.drawable.frame1
                            )
                        )
                        transitionEffect.frameOffsetScale = 0.2f
                        transitionEffect.progress = effect.thickness
                        transitionEffect.endOffset = 0.1375f
                        transitionEffect.startOffset = -0.052f
                        transitionEffect
                    } else if (effect is Super8Frame) {
                        val borderOverlapFilter = BorderOverlapFilter()
                        borderOverlapFilter.overlap = effect.flicker
                        borderOverlapFilter.edge = effect.scratch
                        borderOverlapFilter
                    } else if (effect is SoftyFrame) {
                        val mNotchEffectFilter = NotchFilter(
                            BitmapFactory.decodeResource(
                                App.ctx.resources, R.drawable.notch1
                            ), 9, false
                        )
                        mNotchEffectFilter.setAmount(floatArrayOf(1f, 1f, 1f))
                        mNotchEffectFilter.setFlipped(false)
                        mNotchEffectFilter.setNotchMode(NotchType.Notch1)
                        val softness = effect.softness
                        mNotchEffectFilter.setOffset(-0.03f - 0.022f * softness)
                        mNotchEffectFilter.setMinSize(0.5f * softness)
                        mNotchEffectFilter.setMaxSize(0.97f + softness * 0.05f)
                        mNotchEffectFilter.setScaleY(0.8f)
                        mNotchEffectFilter.setV(0.45f)
                        mNotchEffectFilter
                    } else if (effect is BorderlineFrame) {
                        TransitionFilter(
                            BitmapFactory.decodeResource(
                                App.ctx.resources, R.drawable.frame2
                            )
                        )
                    } else if (effect is ClassicFrame) {
                        TransitionFilter(
                            BitmapFactory.decodeResource(
                                App.ctx.resources, R.drawable.frame2
                            )
                        )
                    } else Filter()
                }
                // A frame type not matched above still adds a plain Filter here.
                filters.add(eff)

                // In case of "lines", add lines.
                val lines: Filter? = if (lazyFilters) {
                    // Softy and Super8 frames get no lines filter, and neither does any other
                    // frame type not listed.
                    if (effect is EightMmFrame) {
                        val filter = NotchFilter(
                            LazyBitmap(NotchResource.EIGHT_MM), 9, true
                        )
                        filter.setAmount(floatArrayOf(0.829f, 0.619f, 0.0f))
                        filter.setFlipped(true)
                        filter.setNotchMode(NotchType.Notch1)
                        filter.setOffset(0.115f)
                        filter.setMinSize(0.04f)
                        filter.setMaxSize(0.98f)
                        filter.setScaleY(0.8f)
                        filter
                    } else if (effect is BorderlineFrame) {
                        val filter = BorderLinesFilter()
                        // borderScale holds two values: index 0 is the frame thickness and index 1
                        // is the padding.
                        filter.borderScale[0] = effect.thickness
                        filter.borderScale[1] = effect.padding
                        filter
                    } else if (effect is ClassicFrame) {
                        val filter = NotchFilter(
                            LazyBitmap(NotchResource.CLASSIC), 2, true
                        )
                        filter.setAmount(floatArrayOf(0.829f, 0.619f, 0.0f))
                        filter.setFlipped(true)
                        filter.setNotchMode(NotchType.Notch2)
                        val thickness = effect.thickness
                        // Classic notch offset rises with thickness. For example, thickness 0
                        // gives 0.03 and thickness 1 gives 0.045, and the minimum size is 0.4
                        // times the thickness.
                        filter.setOffset(0.045f - 0.015f * (1.0f - thickness))
                        filter.setMinSize(0.4f * thickness)
                        filter.setMaxSize(0.98f)
                        filter.setScaleY(0.8f)
                        filter
                    } else null
                } else {
                    if (effect is EightMmFrame) {
                        val mNotchEffectFilter = NotchFilter(
                            BitmapFactory.decodeResource(
                                App.ctx.resources, R.drawable.notch1
                            ), 9, true
                        )
                        mNotchEffectFilter.setAmount(floatArrayOf(0.829f, 0.619f, 0.0f))
                        mNotchEffectFilter.setFlipped(true)
                        mNotchEffectFilter.setNotchMode(NotchType.Notch1)
                        mNotchEffectFilter.setOffset(0.115f)
                        mNotchEffectFilter.setMinSize(0.04f)
                        mNotchEffectFilter.setMaxSize(0.98f)
                        mNotchEffectFilter.setScaleY(0.8f)
                        mNotchEffectFilter
                    } else if (effect is SoftyFrame) {
                        null
                    } else if (effect is BorderlineFrame) {
                        val filter = BorderLinesFilter()
                        filter.borderScale[0] = effect.thickness
                        filter.borderScale[1] = effect.padding
                        filter
                    } else if (effect is ClassicFrame) {
                        val mNotchEffectFilter = NotchFilter(
                            BitmapFactory.decodeResource(
                                App.ctx.resources, R.drawable.notch2
                            ), 2, true
                        )
                        mNotchEffectFilter.setAmount(floatArrayOf(0.829f, 0.619f, 0.0f))
                        mNotchEffectFilter.setFlipped(true)
                        mNotchEffectFilter.setNotchMode(NotchType.Notch2)
                        val thickness = effect.thickness
                        mNotchEffectFilter.setOffset(0.045f - 0.015f * (1.0f - thickness))
                        mNotchEffectFilter.setMinSize(0.4f * thickness)
                        mNotchEffectFilter.setMaxSize(0.98f)
                        mNotchEffectFilter.setScaleY(0.8f)
                        mNotchEffectFilter
                    } else null
                }
                // The lines go straight after their frame, so they are drawn on top of it.
                if (lines != null) filters.add(lines)
                continue
            } else if (effect is ShimmyEffect) {
                // The shimmy type's string form selects the shimmer variant. The lazy flag is
                // passed on so the filter follows the same loading mode as the rest of the chain.
                val shimmerEffect = ShimmerFilter(effect.shimmyType.toString(), lazyFilters)
                shimmerEffect.intensity = effect.frequency
                shimmerEffect.zoomAmount = effect.amount
                shimmerEffect.mode = effect.count
                // The softness is doubled and then converted to an integer variant with the
                // project's roundToInt helper.
                shimmerEffect.variant = roundToInt((effect.softness) * 2.0f)
                filters.add(shimmerEffect)
                continue
            } else if (effect is PrismEffect) {
                val blurred = BlurFilter()
                // The blur radius is twenty times the prism's blur (spread), in pixels. For
                // example, spread 0.3 gives 6.
                blurred.setBlurRadius(effect.spread * 20.0f)
                val vignette = ParamsFilter()
                // The vignette's first parameter is the prism's strength2. The other three are
                // fixed at 0.5, 0 and 0.
                vignette.paramValues = floatArrayOf(effect.strength2, 0.5f, 0f, 0f)
                // Blur and vignette are nested as one FilterChain entry, so the blur always comes
                // before the vignette inside the prism step.
                val list: MutableList<Filter> = Arrays.asList(blurred, vignette)
                filters.add(FilterChain(list))
                continue
            } else {
                continue
            }
            filters.add(eff)
        }
        //postponed rotation
        if (straighten != null) filters.add(straighten)

        // grain
        if (grain != null) filters.add(grain)
        // The final order is LUT, tweaks, dust, effects, straighten, grain, then subtitles, so the
        // text is drawn after every other filter.
        if (subtitles != null) filters.add(subtitles)
        return FilterChain(filters)
    }
}
