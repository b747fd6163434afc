/*
 * Base type for editor tweaks, holding only a mutable name, with type queries built on safe casts.
 * The is* checks answer false and the as* accessors return null whenever the subclass or the
 * effect inside does not match. The crop, HSL and geometry queries look only at CropTweak. All the
 * others look only at AdjustmentTweak's typed effect. FilterTweak, ToneTweak and EmptyTweak
 * therefore match none of them.
 */
package app.edit.main

import app.effect.model.BorderlineFrame
import app.effect.model.ClassicFrame
import app.effect.model.DebugFrame
import app.effect.model.EffectKind
import app.effect.model.EffectType
import app.effect.model.EightMmFrame
import app.effect.model.HslTweak
import app.effect.model.PrismEffect
import app.effect.model.ShimmyEffect
import app.effect.model.SoftyFrame
import app.effect.model.StopMotionEffect
import app.effect.model.Super8Frame
import app.effect.model.TextOverlayEffect

open class Tweak(var name: String) {
    fun isCrop(): Boolean = (this as? CropTweak)?.adjustments?.effectType == EffectType.CROP

    /**
     * Uses the same CropTweak cast as isCrop, but compares against HSL instead.
     */
    fun isHsl(): Boolean = (this as? CropTweak)?.adjustments?.effectType == EffectType.HSL

    fun asCrop(): CropTweak? = this as? CropTweak

    fun asAdjustment(): AdjustmentTweak? = this as? AdjustmentTweak

    /**
     * Returns the crop tweak's value effect only when it is an HslTweak instance.
     */
    fun asGeometry(): HslTweak? = (this as? CropTweak)?.adjustments as? HslTweak

    fun isStopMotion(): Boolean = (this as? AdjustmentTweak)?.adjustments?.type == EffectKind.STOP_MOTION

    /**
     * Each accessor like this casts the effect object itself, while the is* checks compare its
     * kind field, so the two can disagree for the same tweak.
     */
    fun asTransform(): StopMotionEffect? = (this as? AdjustmentTweak)?.adjustments as? StopMotionEffect

    fun isShimmy(): Boolean = (this as? AdjustmentTweak)?.adjustments?.type == EffectKind.SHIMMY

    fun asWhiteBalance(): ShimmyEffect? = (this as? AdjustmentTweak)?.adjustments as? ShimmyEffect

    fun asSubtitle(): Super8Frame? = (this as? AdjustmentTweak)?.adjustments as? Super8Frame

    fun isSubtitles(): Boolean = (this as? AdjustmentTweak)?.adjustments?.type == EffectKind.SUBTITLES

    fun asDetail(): ClassicFrame? = (this as? AdjustmentTweak)?.adjustments as? ClassicFrame

    fun asGrain(): DebugFrame? = (this as? AdjustmentTweak)?.adjustments as? DebugFrame

    fun asColorBalance(): BorderlineFrame? = (this as? AdjustmentTweak)?.adjustments as? BorderlineFrame

    fun isFrame(): Boolean = (this as? AdjustmentTweak)?.adjustments?.type == EffectKind.FRAME

    fun asCurve(): EightMmFrame? = (this as? AdjustmentTweak)?.adjustments as? EightMmFrame

    fun asSharpen(): SoftyFrame? = (this as? AdjustmentTweak)?.adjustments as? SoftyFrame

    fun asVignette(): PrismEffect? = (this as? AdjustmentTweak)?.adjustments as? PrismEffect

    fun asFilterEffect(): TextOverlayEffect? = (this as? AdjustmentTweak)?.adjustments as? TextOverlayEffect
}
