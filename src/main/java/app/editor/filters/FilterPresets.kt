/*
 * Holds fixed effect-kind lists exposed to Java as static fields: a default pair and a shimmy-only
 * list.
 */
package app.editor.filters

import app.effect.model.EffectKind
import app.utils.singletonList

class FilterPresets {
    object Defaults {
        @JvmField
        val defaultTypes = listOf(
            EffectKind.STOP_MOTION,
            EffectKind.VINTAGE1
        )

        @JvmField
        val shimmerTypes = singletonList(EffectKind.SHIMMY)
    }
}
