/*
 * Holds an integer width and height, compared and copied by value.
 */
package app.render.model

data class Size(val width: Int, val height: Int)
