package app.editor.filters

import app.effect.model.EffectKind
import app.effect.model.FrameEffect
import app.effect.model.PrismEffect
import app.effect.model.ShimmyEffect
import app.effect.model.StopMotionEffect
import app.effect.model.TextOverlayEffect
import app.effect.model.TypedEffect
import app.effect.model.VintageEffect

class EffectFilterItem(
    val type: EffectKind,
    name: String,
    enabled: Boolean,
    index: Int,
    visible: Boolean = false,
    isLocked: Boolean = false
) : FilterItem(name, visible, enabled) {

    val level: Int = index
    var isLocked = isLocked

    var settings: TypedEffect = createSettings()

    /**
     * Builds fresh settings for type. For SUBTITLES it keeps the current zIndex. During
     * construction settings is not yet assigned, so the cast yields null and zIndex keeps the
     * effect's default reference width (a width of 0 would make the text infinitely large).
     */
    fun createSettings(): TypedEffect {
        return when (type) {
            EffectKind.EMPTY ->
                TypedEffect()
            EffectKind.VINTAGE1 ->
                VintageEffect()
            EffectKind.STOP_MOTION ->
                StopMotionEffect()
            EffectKind.SUBTITLES ->
                TextOverlayEffect().apply {
                    zIndex = (settings as? TextOverlayEffect)?.zIndex ?: zIndex
                }
            EffectKind.FRAME ->
                FrameEffect()
            EffectKind.SHIMMY ->
                ShimmyEffect()
            // The two arguments are fixed starting values for prism.
            EffectKind.PRISM ->
                PrismEffect(0.6f, 0.2f)
        }
    }
}
