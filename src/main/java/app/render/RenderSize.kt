/*
 * Width and height pair; RenderTask takes zero or less as the source size.
 */
package app.render

class RenderSize(val width: Int, val height: Int)
