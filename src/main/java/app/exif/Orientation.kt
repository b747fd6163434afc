/*
 * Rotation in quarter turns with its degree count; UNDEFINED carries null degrees.
 */
package app.exif

enum class Orientation(val degrees: Int?) {
    ROTATED_0(degrees = 0),
    ROTATED_90(degrees = 90),
    ROTATED_180(degrees = 180),
    ROTATED_270(degrees = 270),
    UNDEFINED(degrees = null)
}
