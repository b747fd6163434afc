/*
 * Zip combiner that returns the zipped values as an ArrayList.
 */
package app.export.task

import app.utils.toArrayList
import io.reactivex.functions.Function

object ZipMapper : Function<Array<Any>, Any> {
    override fun apply(it: Array<Any>): Any {
        return it.toArrayList<Any>()
    }
}
