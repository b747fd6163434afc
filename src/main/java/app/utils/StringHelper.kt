/*
 * Small helpers: a random value around a centre, and text formatting for data binding.
 */
package app.utils

import android.widget.TextView
import java.util.Random

object StringHelper {

    /**
     * A random value within range of center, either way: for example, range 0.0001 around 0.6
     * gives a value in 0.5999..0.6001, so values fed back in walk slowly.
     */
    fun randomInRange(random: Random, range: Float, center: Float): Float =
        center + (random.nextFloat() * 2f - 1f) * range

    /**
     * Shows the first count of args formatted with format, in the default locale. The expression
     * text names what the binding formats and is not used.
     */
    @JvmStatic
    fun setFormattedText(args: Array<Any?>, count: Int, format: String, expression: String, view: TextView) {
        // copyOf(count) cuts args to count or pads them with nulls. Three args with count 2
        // formats only the first two; count 4 adds a null, which %s prints as "null".
        view.text = String.format(format, *args.copyOf(count))
    }
}
