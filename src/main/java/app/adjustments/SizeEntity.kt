/*
 * Mutable width and height pair with data-class equality and copying.
 */
package app.adjustments

data class SizeEntity(var width: Int, var height: Int)
