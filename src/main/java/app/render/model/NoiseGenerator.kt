/*
 * Keeps size random floats in [0, 1), filled at construction. valueAt redraws all of them on each
 * call unless valuesReady is true.
 */
package app.render.model

import java.util.Random

class NoiseGenerator(private val size: Int) {

    private val random = Random()
    private var values = FloatArray(size)
    var valuesReady = false

    init {
        regenerate()
    }

    fun regenerate() {
        for (i in 0 until size)
            values[i] = random.nextFloat()
    }

    fun valueAt(index: Int): Float {
        if (!valuesReady)
            regenerate()
        return values[index]
    }

}
