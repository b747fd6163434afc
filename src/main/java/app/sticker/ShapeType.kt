/*
 * A closed set of three shape values, with ordinals 0 to 2 in declared order.
 */
package app.sticker

enum class ShapeType { CIRCLE, HALFCIRCLE, RECTANGLE }
