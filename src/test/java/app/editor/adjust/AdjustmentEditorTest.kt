/*
 * Checks the filter order and values that AdjustmentEditor.renderPreview builds from an
 * EditAdjustments. The order is the LUT first, then the tweaks, the dust overlay, the effects, and
 * grain at the very end. The adjustments helper fixes the LUT at strength 50, the dust type and
 * one vintage effect at 40, so only the tweak list changes between cases.
 */
package app.editor.adjust

import app.effect.model.DustEffect
import app.effect.model.DustType
import app.effect.model.EditAdjustments
import app.effect.model.EffectType
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset
import app.effect.model.ValueEffect
import app.effect.model.VintageEffect
import app.filter.vintage.BrightnessFilter
import app.filter.vintage.DustOverlayFilter
import app.filter.vintage.GrainFilter
import app.filter.vintage.IntensityFilter
import app.filter.vintage.PassthroughFilter
import app.filter.vintage.VintageFilter
import app.render.model.base.ContrastFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustmentEditorTest {

    /**
     * Only the tweak list varies; the LUT, dust and vintage entries stay the same, so the head and
     * tail of every expected chain are fixed.
     */
    private fun adjustments(vararg tweaks: ValueEffect) = EditAdjustments(
        LutAdjustment(LutPreset.FRESH, 50),
        tweaks.toMutableList(),
        DustEffect(DustType.DUST1),
        mutableListOf(VintageEffect(40))
    )

    @Test
    fun chainRunsLutTweaksDustEffectsThenGrain() {
        // Grain is second in the tweak list, yet the expected chain puts GrainFilter last, after
        // VintageFilter, so the editor pulls it out of tweak order.
        val chain = AdjustmentEditor(
            adjustments(
                ValueEffect(EffectType.CLEAR_EDIT),
                ValueEffect(EffectType.GRAIN, 100),
                ValueEffect(EffectType.CONTRAST, 100),
                ValueEffect(EffectType.EXPOSURE, 0)
            )
        ).renderPreview().filters

        // Only classes are compared here: CLEAR_EDIT yields a PassthroughFilter at the head of the
        // tweaks, and contrast and exposure keep their list order.
        assertEquals(
            listOf(
                IntensityFilter::class.java, PassthroughFilter::class.java, ContrastFilter::class.java,
                BrightnessFilter::class.java, DustOverlayFilter::class.java, VintageFilter::class.java,
                GrainFilter::class.java
            ),
            chain.map { it.javaClass }
        )
        // LUT strength 50 of 100 gives intensity 0.5.
        assertEquals(0.5f, (chain[0] as IntensityFilter).intensity)
        // Contrast 100 is the top of its 0.5 to 1.5 range.
        assertEquals(1.5f, (chain[2] as ContrastFilter).value)
        // Exposure 0 is the bottom of its -0.5 to 0.5 range.
        assertEquals(-0.5f, (chain[3] as BrightnessFilter).value)
        // Vintage 40 becomes opacity 0.4.
        assertEquals(0.4f, (chain[5] as VintageFilter).opacity)
        // Grain 100 maps to 0.3, compared with a tolerance because the float is computed.
        assertEquals(0.3f, (chain[6] as GrainFilter).grainStrength, 1e-6f)

        // Without a CLEAR_EDIT tweak the tweaks draw nothing.
        val untweaked = AdjustmentEditor(adjustments(ValueEffect(EffectType.CONTRAST, 100)))
            .renderPreview().filters
        // The contrast tweak leaves no filter at all, so only the LUT, dust and vintage filters
        // remain.
        assertEquals(
            listOf(IntensityFilter::class.java, DustOverlayFilter::class.java, VintageFilter::class.java),
            untweaked.map { it.javaClass }
        )
    }
}
