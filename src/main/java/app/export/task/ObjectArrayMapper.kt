package app.export.task

import app.utils.toArrayList

// Collects the combined values into a list.
object ObjectArrayMapper: r.a.o.d<Array<Any>, Any> {
    /**
     * Returns the array's elements as an ArrayList, typed as Any.
     */
    override fun a(array: Array<Any>): Any {
        return array.toArrayList()
    }
}
