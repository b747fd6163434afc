/*
 * Maps each FrameType to a starting FrameEffect and keeps it in a mutable settings field.
 * createSettings builds a new default each time it is called, so it can also serve to reset
 * settings.
 */
package app.editor.filters

import app.effect.model.BorderlineFrame
import app.effect.model.ClassicFrame
import app.effect.model.DebugFrame
import app.effect.model.EightMmFrame
import app.effect.model.FrameEffect
import app.effect.model.FrameType
import app.effect.model.SoftyFrame
import app.effect.model.Super8Frame

class AdjustableFilterItem(
    val type: FrameType,
    name: String,
    enabled: Boolean,
    val iconRes: Int,
    visible: Boolean
) : FilterItem(name, visible, enabled) {

    /**
     * This runs after the constructor has set type, so createSettings sees the final frame type.
     */
    var settings: FrameEffect = createSettings()

    fun createSettings(): FrameEffect {
        // The when is exhaustive over FrameType, so a new FrameType constant will not compile
        // until it gets a branch here.
        return when (type) {
            FrameType.EMPTY -> FrameEffect()
            FrameType.CLASSIC -> ClassicFrame(0.0f)
            FrameType.SUPER8 -> Super8Frame(0.3333333f, 0.75f)
            FrameType.SOFTY -> SoftyFrame(0.0f)
            FrameType.BORDERLINE -> BorderlineFrame(0.13333333f, 0.14285713f)
            FrameType.EIGHTMM -> EightMmFrame(0.2857143f)
            FrameType.DEBUG -> DebugFrame()
        }
    }
}
