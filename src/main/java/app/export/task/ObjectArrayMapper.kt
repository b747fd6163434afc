package app.export.task

import app.utils.toArrayList
import io.reactivex.functions.Function

// Collects the combined values into a list.
object ObjectArrayMapper: Function<Array<Any>, Any> {
    /**
     * Returns the array's elements as an ArrayList, typed as Any.
     */
    override fun apply(array: Array<Any>): Any {
        return array.toArrayList<Any>()
    }
}
