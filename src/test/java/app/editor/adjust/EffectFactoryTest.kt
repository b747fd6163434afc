/*
 * Checks how EffectFactory.createEffect maps a strength of 0, 50 or 100 onto each filter's own
 * value range, with 50 as the neutral point for most types. Each filter is built with the second
 * argument true and read back through a cast to its class. Temperature is split in two: 0 to 50
 * runs from -0.4 up to 0, and 50 to 100 runs from 0 to 0.18, so 51 gives 0.18 / 50 = 0.0036.
 */
package app.editor.adjust

import app.effect.model.EffectType
import app.effect.model.SharpenEffect
import app.effect.model.ValueEffect
import app.filter.vintage.BrightnessFilter
import app.filter.vintage.GrainFilter
import app.filter.vintage.ShadowHighlightFilter
import app.filter.vintage.SharpenFilter
import app.render.model.Filter
import app.render.model.base.ContrastFilter
import app.render.model.base.SaturationFilter
import app.render.model.base.TemperatureFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EffectFactoryTest {

    /**
     * Builds one filter per strength and reads one float from each; the cast in value throws if
     * the factory returns another filter class.
     */
    private fun values(type: EffectType, strengths: List<Int>, value: (Filter) -> Float) =
        strengths.map { value(EffectFactory.createEffect(ValueEffect(type, it), true)) }

    private fun assertValues(expected: List<Float>, actual: List<Float>) {
        // Both whole lists go into the message, so a failure shows the full mapping and not just
        // one pair.
        expected.zip(actual).forEach { (e, a) -> assertEquals("$expected vs $actual", e, a, 1e-4f) }
    }

    @Test
    fun tweakStrengthMapsOverEachFilterRange() {
        val ends = listOf(0, 50, 100)
        assertValues(listOf(-0.5f, 0f, 0.5f), values(EffectType.EXPOSURE, ends) { (it as BrightnessFilter).value })
        assertValues(listOf(0.5f, 1f, 1.5f), values(EffectType.CONTRAST, ends) { (it as ContrastFilter).value })
        assertValues(listOf(0.5f, 1f, 1.5f), values(EffectType.HIGHLIGHTS, ends) { (it as ShadowHighlightFilter).value })
        // Shadows go into secondValue of the same ShadowHighlightFilter class that highlights use,
        // over 0 to 2.
        assertValues(listOf(0f, 1f, 2f), values(EffectType.SHADOWS, ends) { (it as ShadowHighlightFilter).secondValue })
        assertValues(listOf(0f, 1f, 2f), values(EffectType.SATURATION, ends) { (it as SaturationFilter).value })
        assertValues(listOf(0f, 0.15f, 0.3f), values(EffectType.GRAIN, ends) { (it as GrainFilter).grainStrength })
        // 51 lies just above neutral: the warm side starts where the cool side ends.
        assertValues(
            listOf(-0.4f, 0f, 0.0036f, 0.18f),
            values(EffectType.TEMPERATURE, listOf(0, 50, 51, 100)) { (it as TemperatureFilter).value }
        )
        // Sharpen keeps its first argument at 1f and maps strength 0, 50 and 100 to sharpness 0,
        // 0.75 and 1.5.
        assertValues(
            listOf(0f, 0.75f, 1.5f),
            ends.map { (EffectFactory.createEffect(SharpenEffect(1f, it), true) as SharpenFilter).sharpness }
        )
    }
}
