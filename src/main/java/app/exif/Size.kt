/*
 * A mutable pair of integer width and height.
 */
package app.exif

data class Size(var width: Int, var height: Int) {}
