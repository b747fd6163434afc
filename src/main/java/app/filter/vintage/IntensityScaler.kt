package app.filter.vintage

import app.utils.roundToInt
import app.render.model.Filter

class IntensityScaler() : Filter() {
    var scale = 0.15f

    var maxValue = 5f

    var defaultValue = -1f

    // Values not above -1 fall back to defaultValue; the result is at least 1.
    fun scaleToPixels(value0: Float): Int {
        var value = if (value0 > -1f) value0 else defaultValue
        // With scale 0.15, an input of 20 gives 3, and an input of 2 gives 0.3, which the next
        // line raises to 1.
        val v = roundToInt(value * scale)
        return if (1 < v) v else 1
    }
}
