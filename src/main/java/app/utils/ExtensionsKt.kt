@file:JvmName("ExtensionsKt")

package app.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.adjustments.BlurEffect
import app.adjustments.CropEffect
import app.adjustments.DustsEntity
import app.adjustments.Effect
import app.adjustments.FrameEffect
import app.adjustments.GalleryItemAdjustmentsEntity
import app.adjustments.GalleryItemSettingsEntity
import app.adjustments.HslEntity
import app.adjustments.LutsEntity
import app.adjustments.OffsetEffect
import app.adjustments.OffsetVector
import app.adjustments.OverlayBase
import app.adjustments.PointEntity
import app.adjustments.PrismEffect
import app.adjustments.RadiusOverlay
import app.adjustments.RotationEntity
import app.adjustments.ScaleEffect
import app.adjustments.SharpenEffect
import app.adjustments.ShimmyOverlay
import app.adjustments.SizeEntity
import app.adjustments.StopMotionOverlay
import app.adjustments.SubtitlesOverlay
import app.adjustments.ViewportOverlay
import app.adjustments.VintageEffect
import app.editor.adjust.ProgressCallback
import app.editor.adjust.ProgressRunnable
import app.effect.model.BorderlineFrame
import app.effect.model.ClassicFrame
import app.effect.model.DustEffect
import app.effect.model.DustType
import app.effect.model.EditAdjustments
import app.effect.model.EffectKind
import app.effect.model.EffectType
import app.effect.model.EightMmFrame
import app.effect.model.GalleryItem
import app.effect.model.HslItem
import app.effect.model.HslTweak
import app.effect.model.HueRange
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset
import app.effect.model.RotationTweak
import app.effect.model.ShimmyType
import app.effect.model.SoftyFrame
import app.effect.model.StraightenEffect
import app.effect.model.Super8Frame
import app.effect.model.TypedEffect
import app.effect.model.ValueEffect
import app.exif.Size
import app.rx.RxUtils
import app.ui.rx.OneShot
import app.ui.crop.PointN

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.util.ExceptionHelper

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import okhttp3.HttpUrl

import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

@SuppressLint("LogNotTimber")
fun Any.logd(msg: String) {
}

/**
 * Every field pairing here must mirror GalleryItem.toEntityPreset(). For example, zIndex is read
 * into strength, count is stored in rotation, opacity is stored in letterSpacing, and
 * zIndex is stored in canvasWidth. Changing one side alone alters what saved items load as.
 * isVideo is always false on load.
 */
internal fun GalleryItemSettingsEntity.toDomainPreset(): GalleryItem {
    // The LUT carries over as its type, with the stored intensity becoming strength.
    val lutsTransfer = adjustments.lutsAdjustments
    val luts = LutAdjustment(
        type = lutsTransfer.type,
        strength = lutsTransfer.intensity
    )
    val tweaksTransfer = adjustments.tweaksAdjustments
    // Tweaks are rebuilt in stored order; each recognised entity subtype maps to its own domain
    // tweak, and every other subtype falls back to a plain ValueEffect.
    val tweaks = mutableListOf<ValueEffect>()
    tweaksTransfer.forEach { effectTransfer ->
        when (effectTransfer) {
            is SharpenEffect -> {
                val sharpenEffect = effectTransfer as SharpenEffect
                // The entity's strength becomes sharpness, the reverse of the pairing written by
                // toEntityPreset.
                tweaks.add(
                    app.effect.model.SharpenEffect(
                        strength = sharpenEffect.zIndex,
                        sharpness = sharpenEffect.strength
                    )
                )
            }

            is CropEffect -> {
                val cropTransfer = effectTransfer as CropEffect
                // Crop corners are copied coordinate by coordinate into new PointN objects, and
                // the source size goes through SizeEntity.map.
                tweaks.add(
                    app.effect.model.CropEffect(
                        source = cropTransfer.src.map(),
                        startPoint = PointN(
                            cropTransfer.startPoint.x,
                            cropTransfer.startPoint.y,
                        ),
                        endPoint = PointN(
                            cropTransfer.endPoint.x,
                            cropTransfer.endPoint.y,
                        )
                    )
                )
            }

            is ViewportOverlay -> {
                val viewportTransfer = effectTransfer as ViewportOverlay
                // A ViewportOverlay entity loads as a StraightenEffect, keeping zIndex as strength
                // and both viewport sizes.
                tweaks.add(
                    StraightenEffect(
                        strength = viewportTransfer.zIndex,
                        viewportSrc = viewportTransfer.viewportSrc.map(),
                        viewportPreview = viewportTransfer.viewportPreview.map(),
                    )
                )
            }

            is HslEntity -> {
                val hslTransfer = effectTransfer as HslEntity
                // values is a flat list of 21 numbers, three per hue range (hue, saturation,
                // luminance) in the fixed order ALL, RED, ORANGE, YELLOW, GREEN, BLUE, PURPLE; for
                // example values[3], values[4] and values[5] fill RED. A list with fewer than 21
                // entries throws IndexOutOfBoundsException at the first missing index.
                val hslList = hslTransfer.values
                val items = arrayOf(
                    HslItem(
                        type = HueRange.ALL,
                        hueIntensity = hslList[0].toInt(),
                        saturationIntensity = hslList[1].toInt(),
                        luminanceIntensity = hslList[2].toInt(),
                    ),
                    HslItem(
                        type = HueRange.RED,
                        hueIntensity = hslList[3].toInt(),
                        saturationIntensity = hslList[4].toInt(),
                        luminanceIntensity = hslList[5].toInt(),
                    ),
                    HslItem(
                        type = HueRange.ORANGE,
                        hueIntensity = hslList[6].toInt(),
                        saturationIntensity = hslList[7].toInt(),
                        luminanceIntensity = hslList[8].toInt(),
                    ),
                    HslItem(
                        type = HueRange.YELLOW,
                        hueIntensity = hslList[9].toInt(),
                        saturationIntensity = hslList[10].toInt(),
                        luminanceIntensity = hslList[11].toInt(),
                    ),
                    HslItem(
                        type = HueRange.GREEN,
                        hueIntensity = hslList[12].toInt(),
                        saturationIntensity = hslList[13].toInt(),
                        luminanceIntensity = hslList[14].toInt(),
                    ),
                    HslItem(
                        type = HueRange.BLUE,
                        hueIntensity = hslList[15].toInt(),
                        saturationIntensity = hslList[16].toInt(),
                        luminanceIntensity = hslList[17].toInt(),
                    ),
                    HslItem(
                        type = HueRange.PURPLE,
                        hueIntensity = hslList[18].toInt(),
                        saturationIntensity = hslList[19].toInt(),
                        luminanceIntensity = hslList[20].toInt(),
                    ),
                )
                // amount is set to 0 on every load; only the seven per-range items are restored.
                tweaks.add(
                    HslTweak(
                        amount = 0,
                        hslItems = items.toMutableList()
                    )
                )
            }

            is RotationEntity -> {
                val rotationTransfer = effectTransfer as RotationEntity
                tweaks.add(
                    RotationTweak(
                        orientation = rotationTransfer.orientation
                    )
                )
            }

            else -> {
                // Any other tweak entity keeps only its type and zIndex, loaded as the effect's
                // strength.
                tweaks.add(
                    ValueEffect(
                        effectType = effectTransfer.type,
                        strength = effectTransfer.zIndex,
                    )
                )
            }
        }
    }
    val dustsTransfer = adjustments.dustsAdjustments
    // Dust flags are renamed on the way in: isFlipHorizontal feeds invert, isFlipVertical feeds
    // reverse and isBlack feeds loop, the inverse of the pairings in toEntityPreset.
    val dusts = DustEffect(
        dustType = dustsTransfer.type,
        strength = dustsTransfer.intensity,
        count = dustsTransfer.rotation,
        invert = dustsTransfer.isFlipHorizontal,
        reverse = dustsTransfer.isFlipVertical,
        loop = dustsTransfer.isBlack,
        viewportSrc = dustsTransfer.viewportSrc.map(),
        viewportPreview = dustsTransfer.viewportPreview.map(),
    )
    val effectsTransfer = adjustments.effectsAdjustments
    val effects = mutableListOf<TypedEffect>()
    // This when has no fallback branch, so an effect entity of any subtype not matched below is
    // left out of the loaded list.
    effectsTransfer.forEach { effectTransfer ->
        when (effectTransfer) {
            is VintageEffect -> {
                val vintageEffect = effectTransfer as VintageEffect
                effects.add(
                    app.effect.model.VintageEffect(
                        strength = vintageEffect.strength,
                    )
                )
            }

            is StopMotionOverlay -> {
                val stopMotionEffect = effectTransfer as StopMotionOverlay
                // Stop motion renames three fields: sensitivity to threshold, frameRate to
                // duration and maxFrames to offset.
                effects.add(
                    app.effect.model.StopMotionEffect(
                        threshold = stopMotionEffect.sensitivity,
                        duration = stopMotionEffect.frameRate,
                        offset = stopMotionEffect.maxFrames,
                    )
                )
            }

            is SubtitlesOverlay -> {
                val subtitlesEffect = effectTransfer as SubtitlesOverlay
                // Subtitles entities load as TextOverlayEffect; fontSize becomes size and
                // lineSpacing becomes lineHeight.
                effects.add(
                    app.effect.model.TextOverlayEffect(
                        text = subtitlesEffect.text,
                        rotation = subtitlesEffect.rotation,
                        fontType = subtitlesEffect.fontType,
                        size = subtitlesEffect.fontSize,
                        fontColor = subtitlesEffect.fontColor,
                        lineHeight = subtitlesEffect.lineSpacing,
                        opacity = subtitlesEffect.letterSpacing,
                        canvasSize = subtitlesEffect.canvasSize.map(),
                        zIndex = subtitlesEffect.canvasWidth,
                    )
                )
            }

            is ShimmyOverlay -> {
                val shimmyTransfer = effectTransfer as ShimmyOverlay
                // shimmyType is stored as the enum's name; valueOf throws IllegalArgumentException
                // when the stored text matches no ShimmyType constant, which aborts the whole
                // conversion.
                effects.add(
                    app.effect.model.ShimmyEffect(
                        shimmyType = ShimmyType.valueOf(shimmyTransfer.shimmyType),
                        amount = shimmyTransfer.speed,
                        frequency = shimmyTransfer.intensity,
                        softness = shimmyTransfer.fade,
                        count = shimmyTransfer.count,
                    )
                )
            }

            is PrismEffect -> {
                val prismEffect = effectTransfer as PrismEffect
                // offsetX becomes strength2 and offsetY becomes spread.
                effects.add(
                    app.effect.model.PrismEffect(
                        strength2 = prismEffect.offsetX,
                        spread = prismEffect.offsetY,
                    )
                )
            }

            is FrameEffect -> {
                val frameType = effectTransfer as FrameEffect
                // Each frame entity subtype selects one frame style: ScaleEffect to ClassicFrame,
                // OffsetVector to Super8Frame, RadiusOverlay to SoftyFrame, OffsetEffect to
                // BorderlineFrame and BlurEffect to EightMmFrame; any other FrameEffect yields
                // null and the let below adds nothing.
                val frame = when (frameType) {
                    is ScaleEffect -> {
                        val scaleTransfer = frameType as ScaleEffect
                        ClassicFrame(
                            thickness = scaleTransfer.value,
                        )
                    }

                    is OffsetVector -> {
                        val vectorTransfer = frameType as OffsetVector
                        Super8Frame(
                            flicker = vectorTransfer.offsetX,
                            scratch = vectorTransfer.offsetY,
                        )
                    }

                    is RadiusOverlay -> {
                        val radiusTransfer = frameType as RadiusOverlay
                        SoftyFrame(
                            softness = radiusTransfer.radius,
                        )
                    }

                    is OffsetEffect -> {
                        val offsetTransfer = frameType as OffsetEffect
                        BorderlineFrame(
                            thickness = offsetTransfer.x,
                            padding = offsetTransfer.y,
                        )
                    }

                    is BlurEffect -> {
                        val blurTransfer = frameType as BlurEffect
                        EightMmFrame(
                            thickness = blurTransfer.value,
                        )
                    }

                    else -> null
                }
                frame?.let { frameEffect ->
                    effects.add(frameEffect)
                }
            }
        }
    }
    val adjust = EditAdjustments(
        lutsAdjustments = luts,
        tweaksAdjustments = tweaks,
        dustsAdjustments = dusts,
        effectsAdjustments = effects,
    )
    // isSelected is set to false here, so every loaded item starts unselected.
    return GalleryItem(
        id = id,
        timestamp = timestamp,
        isSelected = false,
        isPhoto = isPhoto,
        galleryUriPath = galleryUriPath,
        thumbnailPath = thumbnailPath,
        adjustments = adjust,
    )
}

internal fun GalleryItem.toEntityPreset(): GalleryItemSettingsEntity {
    val lutsEntity = LutsEntity(
        type = adjustments.lutsAdjustments.type,
        intensity = adjustments.lutsAdjustments.strength
    )
    val tweaksTransfer = adjustments.tweaksAdjustments
    // Same order as the domain list; HSL, crop, straighten, sharpen and rotation get dedicated
    // entities, and every other tweak is saved as a bare OverlayBase with type and zIndex.
    val tweaks = mutableListOf<OverlayBase>()
    tweaksTransfer.forEach {
        when (it) {
            is app.effect.model.SharpenEffect -> {
                // Sharpness is written to the entity's strength and the domain strength to zIndex,
                // the reverse of the load mapping.
                tweaks.add(
                    SharpenEffect(
                        strength = it.sharpness,
                        zIndex = it.strength,
                    )
                )
            }

            is app.effect.model.CropEffect -> {
                tweaks.add(
                    CropEffect(
                        src = it.source.map(),
                        startPoint = PointEntity(
                            x = it.startPoint.x,
                            y = it.startPoint.y,
                        ),
                        endPoint = PointEntity(
                            x = it.endPoint.x,
                            y = it.endPoint.y,
                        ),
                    )
                )
            }

            is app.effect.model.StraightenEffect -> {
                tweaks.add(
                    ViewportOverlay(
                        zIndex = it.strength,
                        viewportSrc = it.viewportSrc.map(),
                        viewportPreview = it.viewportPreview.map(),
                    )
                )
            }

            is app.effect.model.HslTweak -> {
                val hsl = arrayOf(
                    it.hslItems[0].hueIntensity, it.hslItems[0].saturationIntensity, it.hslItems[0].luminanceIntensity,
                    it.hslItems[1].hueIntensity, it.hslItems[1].saturationIntensity, it.hslItems[1].luminanceIntensity,
                    it.hslItems[2].hueIntensity, it.hslItems[2].saturationIntensity, it.hslItems[2].luminanceIntensity,
                    it.hslItems[3].hueIntensity, it.hslItems[3].saturationIntensity, it.hslItems[3].luminanceIntensity,
                    it.hslItems[4].hueIntensity, it.hslItems[4].saturationIntensity, it.hslItems[4].luminanceIntensity,
                    it.hslItems[5].hueIntensity, it.hslItems[5].saturationIntensity, it.hslItems[5].luminanceIntensity,
                    it.hslItems[6].hueIntensity, it.hslItems[6].saturationIntensity, it.hslItems[6].luminanceIntensity,
                )
                tweaks.add(
                    HslEntity(
                        values = hsl.asList(),
                    )
                )
            }

            is app.effect.model.RotationTweak -> {
                tweaks.add(
                    RotationEntity(
                        orientation = it.orientation,
                    )
                )
            }

            else -> {
                tweaks.add(
                    OverlayBase(
                        type = it.effectType,
                        zIndex = it.strength,
                    )
                )
            }
        }
    }
    val dusts = adjustments.dustsAdjustments
    val dustsTransfer = DustsEntity(
        type = dusts.dustType,
        intensity = dusts.strength,
        rotation = dusts.count,
        isFlipHorizontal = dusts.invert,
        isFlipVertical = dusts.reverse,
        isBlack = dusts.loop,
        viewportSrc = dusts.viewportSrc.map(),
        viewportPreview = dusts.viewportPreview.map(),
    )
    val effectsTransfer = adjustments.effectsAdjustments
    val effects = mutableListOf<Effect>()
    // As on the load path, the when has no fallback, so effects of an unmatched kind are not
    // written.
    effectsTransfer.forEach {
        when (it) {
            is app.effect.model.VintageEffect -> {
                effects.add(
                    VintageEffect(
                        strength = it.strength,
                    )
                )
            }

            is app.effect.model.StopMotionEffect -> {
                effects.add(
                    StopMotionOverlay(
                        sensitivity = it.threshold,
                        frameRate = it.duration,
                        maxFrames = it.offset,
                    )
                )
            }

            is app.effect.model.TextOverlayEffect -> {
                effects.add(
                    SubtitlesOverlay(
                        text = it.text,
                        rotation = it.rotation,
                        fontType = it.fontType,
                        fontSize = it.size,
                        fontColor = it.fontColor,
                        lineSpacing = it.lineHeight,
                        letterSpacing = it.opacity,
                        canvasSize = it.canvasSize.map(),
                        canvasWidth = it.zIndex,
                    )
                )
            }

            is app.effect.model.ShimmyEffect -> {
                effects.add(
                    ShimmyOverlay(
                        shimmyType = it.shimmyType.name,
                        speed = it.amount,
                        intensity = it.frequency,
                        fade = it.softness,
                        count = it.count,
                    )
                )
            }

            is app.effect.model.PrismEffect -> {
                effects.add(
                    PrismEffect(
                        offsetX = it.strength2,
                        offsetY = it.spread,
                    )
                )
            }

            is app.effect.model.FrameEffect -> {
                // Frames map one to one onto the five entity subtypes; any other FrameEffect
                // subtype produces null and nothing is added.
                val entity = when (it) {
                    is app.effect.model.ClassicFrame -> {
                        ScaleEffect(
                            value = it.thickness,
                        )
                    }

                    is app.effect.model.Super8Frame -> {
                        OffsetVector(
                            offsetX = it.flicker,
                            offsetY = it.scratch,
                        )
                    }

                    is app.effect.model.SoftyFrame -> {
                        RadiusOverlay(
                            radius = it.softness,
                        )
                    }

                    is app.effect.model.BorderlineFrame -> {
                        OffsetEffect(
                            x = it.thickness,
                            y = it.padding,
                        )
                    }

                    is app.effect.model.EightMmFrame -> {
                        BlurEffect(
                            value = it.thickness,
                        )
                    }

                    else -> null
                }
                entity?.let { frameEffect ->
                    effects.add(frameEffect)
                }
            }
        }
    }
    // isSelected is not passed to the entity, so selection is not saved.
    return GalleryItemSettingsEntity(
        id = id,
        timestamp = timestamp,
        isPhoto = isPhoto,
        galleryUriPath = galleryUriPath,
        thumbnailPath = thumbnailPath,
        adjustments = GalleryItemAdjustmentsEntity(
            lutsAdjustments = lutsEntity,
            tweaksAdjustments = tweaks,
            dustsAdjustments = dustsTransfer,
            effectsAdjustments = effects,
        )
    )
}

/**
 * Size and SizeEntity convert both ways by width and height only.
 */
fun SizeEntity.map(): Size = Size(width, height)

fun Size.map(): SizeEntity = SizeEntity(width, height)

/** True when nothing in the adjustments changes the picture. */
fun EditAdjustments.emitUnit(): Boolean {
    // The checks return false at the first piece that alters the image: a LUT preset, a dust type,
    // or any effect whose kind is not EMPTY.
    if (lutsAdjustments.type != LutPreset.EMPTY) {
        return false
    }
    if (dustsAdjustments.dustType != DustType.EMPTY) {
        return false
    }
    if (effectsAdjustments.isNotEmpty()) {
        if (effectsAdjustments.find { it.type != EffectKind.EMPTY } != null) {
            return false
        }
    }
    // When tweaks are present, the result is true only if every tweak is CLEAR_EDIT; an empty
    // tweak list falls through to true.
    if (tweaksAdjustments.isNotEmpty()) {
        return tweaksAdjustments.find { it.effectType != EffectType.CLEAR_EDIT } == null
    }
    return true
}

/**
 * The receiver is never used; these four lookups read resources through App.ctx.
 */
fun Any.getStringRes(id: Int): String = App.ctx.resources.getString(id)

fun Any.getColorRes(id: Int): Int = ContextCompat.getColor(App.ctx, id)

/**
 * getDimensionPixelOffset truncates the scaled dimension to a whole pixel count.
 */
fun Any.getDimenPixels(id: Int): Int = App.ctx.resources.getDimensionPixelOffset(id)

fun Any.getDrawableRes(id: Int): Drawable? = ContextCompat.getDrawable(App.ctx, id)

fun dpToPx(dp: Float, context: Context): Int {
    val resources = context.resources
    // Pixels are densityDpi / 160 times dp, truncated toward zero; at 480 dpi, 10 dp gives 30 px
    // and 0.4 dp gives 1 (1.2 truncated).
    return (resources.displayMetrics.densityDpi / 160f * dp).toInt()
}

fun <T, L : LiveData<T>> Fragment.observe(liveData: L, body: (T) -> Unit) {
    // Binds to viewLifecycleOwner, so updates stop when the fragment's view is destroyed; calling
    // this while the fragment has no view throws IllegalStateException.
    liveData.observe(viewLifecycleOwner, Observer {
        body(it)
    })
}

fun MutableLiveData<OneShot<Unit>>.emitUnit() {
    // setValue must run on the main thread. A new OneShot each time lets observers treat it as
    // unhandled.
    value = OneShot(Unit)
}

fun <T> MutableLiveData<OneShot<T>>.emitValue(value: T) {
    // Typed counterpart of the Unit variant; the payload travels inside the new OneShot.
    this.value = OneShot(value)
}

/**
 * The cast throws when the fragment is not attached, because activity is then null, or when the
 * host activity is not an AppCompatActivity.
 */
fun Fragment.getAppCompatActivity(): AppCompatActivity = activity as AppCompatActivity

fun Fragment.toast(text: String) {
    // Shown through the host activity, so it needs an attached fragment, as the cast above does.
    toast(getAppCompatActivity(), text)
}

fun toast(ctx: Context, msg: String) {
    // show must run on a thread with a Looper, normally the main thread.
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}

fun TemplateImageView.updateSize(
    imageRatioX: Float,
    imageRatioY: Float,
    centerX: Float,
    centerY: Float,
) {
    // bias1 is the view's left edge as a fraction of the parent, chosen so that the view's centre
    // sits at centerX / 2; with imageRatioX 0.5 and centerX 1, bias1 is 0.25.
    val bias1 = centerX / 2f - imageRatioX / 2f
    val bias2 = centerY / 2f - imageRatioY / 2f
    // ConstraintLayout places the edge at bias times the free space 1 - imageRatioX, so dividing
    // gives the bias: 0.25 / 0.5 = 0.5, which centres the view. Both ratios must stay below 1,
    // since at 1 there is no free space and the divisor is zero.
    val bias3 = bias1 / (1f - imageRatioX)
    val bias4 = bias2 / (1f - imageRatioY)
    // The cast requires the view to be a direct child of a ConstraintLayout.
    val layout = (layoutParams as ConstraintLayout.LayoutParams)
    layout.matchConstraintPercentWidth = imageRatioX
    layout.matchConstraintPercentHeight = imageRatioY
    layout.horizontalBias = bias3
    layout.verticalBias = bias4
    // Assigning layoutParams back requests a new layout; changing the fields in place alone would
    // not re-measure the view.
    layoutParams = layout
}

fun TemplateImageView.updateSizeWithBias(
    bias1: Float,
    bias2: Float,
    bias3: Float,
    bias4: Float,
) {
    // The caller supplies the final values: bias1 and bias2 are the width and height percentages,
    // and bias3 and bias4 the horizontal and vertical biases, written without any conversion.
    val layout = (layoutParams as ConstraintLayout.LayoutParams)
    layout.matchConstraintPercentWidth = bias1
    layout.matchConstraintPercentHeight = bias2
    layout.horizontalBias = bias3
    layout.verticalBias = bias4
    layoutParams = layout
}

fun TemplateImageView.updateSize(
    imageRatioX: Float,
    imageRatioY: Float,
) {
    // Only the size percentages change; the existing biases are kept.
    val layout = (layoutParams as ConstraintLayout.LayoutParams)
    layout.matchConstraintPercentWidth = imageRatioX
    layout.matchConstraintPercentHeight = imageRatioY
    layoutParams = layout
}

fun Fragment.getStringArgument(key: String, callback: (String) -> Unit) {
    // The callback runs only when arguments exist and hold a String under key; otherwise nothing
    // happens.
    arguments?.getString(key)?.let {
        callback(it)
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's space in the layout, unlike gone, which removes it from
    // measurement.
    visibility = View.INVISIBLE
}

fun View.gone() {
    this@gone.visibility = View.GONE
}

/** X coordinate of the view on the screen. */
fun getScreenX(view: View): Int {
    // getLocationOnScreen fills x at index 0 and y at index 1.
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location[0]
}

/**
 * The scheduler choice lives in RxUtils; these two only apply its transformers through compose.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> = this.compose(RxUtils.applyObservableSchedulers())

fun <T> Observable<T>.applyUiSchedulers(): Observable<T> = this.compose(RxUtils.applyObservableUiSchedulers())

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    // Returns the same disposable so registration can be chained after subscribe; disposing the
    // composite then disposes it too.
    compositeDisposable.add(this)
    return this
}

fun fromRunnable(runnable: Runnable): Disposable = Disposables.fromRunnable(runnable)

fun postProgress(callback: ProgressCallback, progress: Double) {
    // A new Handler on the main looper is made on each call, so the posted ProgressRunnable runs
    // on the UI thread whatever thread calls this.
    Handler(Looper.getMainLooper()).post(ProgressRunnable(callback, progress))
}

fun convertInputStreamToString(stream: InputStream): String? {
    try {
        // InputStreamReader uses the platform default charset.
        val reader = BufferedReader(InputStreamReader(stream))
        val builder = StringBuilder()
        while (true) {
            // readLine strips line terminators and the lines are appended with no separator, so
            // "a\nb" becomes "ab"; the null at end of stream returns the text collected so far.
            val line = reader.readLine() ?: return builder.toString()
            builder.append(line)
        }
    } catch (e: IOException) {
        Log.e("FFmpeg", "error converting input stream to string", e)
        // A read failure yields null rather than the partial text.
        return null
    }
}

fun destroyProcess(process: Process?) {
    // A null process is ignored, and failures while destroying are only logged.
    if (process != null) {
        try {
            process.destroy()
        } catch (e: Exception) {
            Log.e("FFmpeg", "progress destroy error", e)
        }
    }
}

fun getPath(context: Context, uri: Uri): String? {
    // Only three document providers are recognised; document URIs from any other authority, and
    // external storage documents on a volume other than primary, end with null at the bottom.
    if (DocumentsContract.isDocumentUri(context, uri)) {
        if ("com.android.externalstorage.documents" == uri.authority) {
            // The document id has the form volume:relative/path, so "primary:DCIM/a.jpg" becomes
            // the external storage directory plus "/DCIM/a.jpg".
            val split = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            if ("primary".equals(split[0], ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            val documentId = DocumentsContract.getDocumentId(uri)
            // Download document ids are numeric row ids appended to the public downloads URI; a
            // non-numeric id returns null before any query.
            val contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"),
                documentId.toLongOrNull() ?: return null
            )
            return getDataColumn(context, contentUri, null, null)
        } else if ("com.android.providers.media.documents" == uri.authority) {
            // Media document ids look like "image:42": the prefix picks the MediaStore table and
            // the number is bound to the _id selection; any other prefix returns null.
            val split = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            if (contentUri == null) {
                return null
            }
            return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
        }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
        // Plain content URIs are queried for _data directly, and file URIs already carry the path.
        return getDataColumn(context, uri, null, null)
    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }
    return null
}

fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    // Reads the _data column, which holds a file path for the matching row; only the first row is
    // used.
    val projection = arrayOf("_data")
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        // A null cursor or an empty result returns null; a missing _data column makes
        // getColumnIndexOrThrow throw IllegalArgumentException.
        if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
        }
    } finally {
        // The finally block closes the cursor on every exit, including the early return and any
        // exception.
        cursor?.close()
    }
    return null
}

fun loadShader(source: String, type: Int): Int {
    val compiled = IntArray(1)
    // type is a shader kind such as GL_VERTEX_SHADER or GL_FRAGMENT_SHADER.
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
    // A zero status means compilation failed; the info log is written and 0, which GL never hands
    // out as a shader name, is returned so callers can test for failure.
    if (compiled[0] == 0) {
        Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader))
        return 0
    }
    return shader
}

fun setTextureParameters(target: Int, magFilter: Int, minFilter: Int) {
    // Filters are passed as float values; GL reads them as enum constants such as GL_LINEAR.
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.toFloat())
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.toFloat())
    // Both axes clamp to the edge, which external OES textures require and which GLES 2.0 also
    // needs, with a non-mipmap min filter, for non-power-of-two 2D textures.
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
}

/** Uploads bitmap into textureId, made first when it is -1, and returns the texture's id. */
fun uploadTexture(bitmap: android.graphics.Bitmap, textureId: Int): Int {
    // -1 means no texture yet, so a new name is generated; any other value is reused, and
    // uploading replaces its storage to match the bitmap.
    val id = if (textureId == -1) IntArray(1).also { GLES20.glGenTextures(1, it, 0) }[0] else textureId
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id)
    setTextureParameters(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR)
    // Level 0 with border 0; GLUtils takes the format and type from the bitmap.
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    // Unbinding leaves GL_TEXTURE_2D at 0, so later texture calls cannot change this texture by
    // accident.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    return id
}

/** Makes the texture that a SurfaceTexture fills with external (OES) frames, bound and linear. */
fun newExternalTexture(): Int {
    // Unlike uploadTexture, the texture stays bound to the external target after setup.
    val id = IntArray(1).also { GLES20.glGenTextures(1, it, 0) }[0]
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id)
    setTextureParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_LINEAR, GLES20.GL_LINEAR)
    return id
}

fun toFloatBuffer(values: FloatArray): FloatBuffer {
    // Four bytes per float in a direct buffer with native byte order, the layout GL calls read.
    // put moves the position to the end, so the next line resets it to 0 for reads to start at the
    // first value; the Buffer cast binds that call to Buffer.position(int).
    val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
    (buffer.put(values) as Buffer).position(0)
    return buffer
}

/**
 * The comparison is exact and case-sensitive, so only upper-case GET and HEAD are refused a body.
 */
fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

fun requestPath(url: HttpUrl): String {
    val path = url.encodedPath()
    val query = url.encodedQuery()
    // The query is appended only when present; for path /a/b and query q=1 the result is
    // "/a/b?q=1".
    return if (query != null) "$path?$query" else path
}

/** Remainder of the division that is never negative for a positive divisor. */
fun positiveMod(dividend: Int, divisor: Int): Int {
    // Kotlin's % keeps the sign of the dividend, so -7 % 3 is -1, which is shifted to 2; a zero
    // divisor throws ArithmeticException.
    val mod = dividend % divisor
    return if (mod < 0) mod + divisor else mod
}

/** Reads the bits of the value as an unsigned integer. */
fun uintToDouble(value: Int): Double =
    (value ushr 31 shl 30).toDouble() * 2 + (value and Int.MAX_VALUE).toDouble()

/** Compares the values as unsigned integers. */
fun uintCompare(first: Int, second: Int): Int {
    // Flipping the sign bit maps unsigned order onto signed order: -1, which is 4294967295
    // unsigned, becomes Int.MAX_VALUE and ranks above 1, which becomes Int.MIN_VALUE + 1.
    val left = first xor Int.MIN_VALUE
    val right = second xor Int.MIN_VALUE
    return if (left < right) -1 else if (left == right) 0 else 1
}

/** Smallest power of two not less than the value. */
fun roundToPowerOfTwo(value: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))

/**
 * Float division, so a zero denominator gives Infinity or NaN instead of throwing.
 */
fun ratio(numerator: Int, denominator: Int): Float = numerator.toFloat() / denominator

/** Hash map capacity that holds the expected number of entries without rehashing. */
fun mapCapacity(expectedSize: Int): Int {
    // 0.75 is the default HashMap load factor; 10 gives (10 / 0.75 + 1) truncated to 14, and 14 *
    // 0.75 = 10.5 holds 10 entries. Sizes below 3 add one, sizes from 2^30 up give Int.MAX_VALUE,
    // and negative sizes are returned unchanged.
    var capacity = expectedSize
    if (capacity >= 0) {
        capacity = when {
            capacity < 3 -> capacity + 1
            capacity < 1073741824 -> (capacity / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }
    return capacity
}

fun roundToInt(value: Float): Int {
    // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2, and infinities clamp to the
    // Int limits; only NaN is rejected.
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

fun String.take(n: Int): String {
    // An n past the end returns the whole string; a negative n throws IllegalArgumentException.
    require(n >= 0) { "Requested character count $n is less than zero." }
    return substring(0, if (n > length) length else n)
}

fun String?.orEmpty(): String = this ?: ""

/**
 * isSpaceChar also accepts no-break spaces such as U+00A0, which isWhitespace excludes.
 */
fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Comparing upper case alone misses some pairs, so lower case is tried as well: 'i'
    // upper-cases to 'I', not to U+0130, but U+0130 lower-cases to 'i', so that pair counts as
    // equal.
    if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
        return true
    }
    return Character.toLowerCase(first) == Character.toLowerCase(second)
}

fun CharArray.single(): Char {
    return when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

fun Array<Float>.toFloatArray(): FloatArray {
    val result = FloatArray(size)
    // Each element is unboxed into the primitive array in the same order.
    for (index in 0 until size) {
        result[index] = this[index]
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <T> Array<out Any?>.toArrayList(): ArrayList<T> {
    val list = ArrayList<T>()
    for (item in this) {
        // The cast is erased at runtime, so a wrong element type is not caught here and surfaces
        // as ClassCastException where the element is later used as T.
        list.add(item as T)
    }
    return list
}

/**
 * The result is immutable with exactly one element; add, remove and set throw
 * UnsupportedOperationException.
 */
fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

/**
 * Non-collection iterables are not traversed; the default is returned in place of a size.
 */
fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int =
    if (this is Collection<*>) this.size else default

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
    // Non-primitive classes are returned as they are; primitive ones are matched by their Java
    // name, so int becomes Integer and void becomes Void.
    val thisJClass = (this as ClassBasedDeclarationContainer).jClass
    if (!thisJClass.isPrimitive) {
        return thisJClass as Class<T>
    }
    return when (thisJClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> thisJClass
    } as Class<T>
}

fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // Without a pending cause, a failure in close propagates to the caller.
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                // With a cause already propagating, a close failure is attached to it as
                // suppressed so the original error is kept; the identity check is needed because a
                // throwable cannot suppress itself.
                if (cause !== closeException) {
                    cause.addSuppressed(closeException)
                }
            }
        }
    }
}

fun throwUnhandledElementType(type: Class<*>) {
    // Throws on every call; %s renders the class through toString, for example "Element type
    // 'class java.lang.String' is not handled."
    throw IllegalArgumentException(String.format(Locale.ENGLISH, "Element type '%s' is not handled.", type))
}

/** Rethrows errors that must never be swallowed. */
fun throwIfFatal(error: Throwable) {
    // These three error families are rethrown; any other throwable returns normally so the caller
    // can route it.
    if (error is VirtualMachineError) {
        throw error
    }
    if (error is ThreadDeath) {
        throw error
    }
    if (error is LinkageError) {
        throw error
    }
}

/** Hands an error that no consumer can take to the uncaught exception handler of the current thread. */
fun reportUncaughtError(error: Throwable?) {
    var e = error
    if (e == null) {
        // A null error is replaced by a NullPointerException with this message, so the handler
        // never receives null.
        e = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    } else if (!(e is OnErrorNotImplementedException || e is MissingBackpressureException
                || e is IllegalStateException || e is NullPointerException
                || e is IllegalArgumentException || e is CompositeException)
    ) {
        // The listed types are passed on as they are; anything else is wrapped in
        // UndeliverableException to mark that it arrived when no consumer could take it.
        e = UndeliverableException(e)
    }
    e.printStackTrace()
    val thread = Thread.currentThread()
    // The thread's uncaught exception handler decides the outcome, which on Android by default
    // ends the process.
    thread.uncaughtExceptionHandler.uncaughtException(thread, e)
}

fun callRequireNonNull(callable: Callable<Scheduler>): Scheduler {
    try {
        // A null result becomes a NullPointerException; wrapOrThrow rethrows errors, passes
        // runtime exceptions through and wraps checked ones in RuntimeException before they are
        // thrown.
        return ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null")
    } catch (e: Throwable) {
        throw ExceptionHelper.wrapOrThrow(e)
    }
}

/**
 * Subscribes directly when the source holds a single value, skipping the usual flat map machinery.
 * Returns false when the source is not a value holder.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> tryScalarXMapSubscribe(
    source: ObservableSource<T>,
    observer: io.reactivex.Observer<in R>,
    mapper: Function<in T, out ObservableSource<out R>>,
): Boolean {
    // Only sources that also implement Callable take this path; calling one yields its single
    // value at subscription time.
    if (source is Callable<*>) {
        val value: T? = try {
            (source as Callable<T>).call()
        } catch (e: Throwable) {
            // Fatal errors escape; others reach the observer through EmptyDisposable.error, which
            // calls onSubscribe before onError.
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        // A null value means an empty source, so the observer just completes.
        if (value == null) {
            observer.onSubscribe(EmptyDisposable.INSTANCE)
            observer.onComplete()
            return true
        }
        val mapped: ObservableSource<out R> = try {
            // A mapper that returns null is reported to the observer as a NullPointerException.
            ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource")
        } catch (e: Throwable) {
            throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        // When the inner source is also a Callable, its value is emitted without subscribing to it
        // at all.
        if (mapped is Callable<*>) {
            val result: Any? = try {
                (mapped as Callable<*>).call()
            } catch (e: Throwable) {
                throwIfFatal(e)
                EmptyDisposable.error(e, observer)
                return true
            }
            if (result == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE)
                observer.onComplete()
                return true
            }
            // ScalarDisposable emits the result and then completes when run, unless the observer
            // disposed it during onSubscribe.
            val scalar = ObservableScalarXMap.ScalarDisposable<R>(observer, result as R)
            observer.onSubscribe(scalar)
            scalar.run()
        } else {
            // Otherwise the observer subscribes directly to the inner source.
            mapped.subscribe(observer)
        }
        // true tells the caller the observer has been handled and must not be subscribed through
        // the regular path.
        return true
    }
    return false
}
