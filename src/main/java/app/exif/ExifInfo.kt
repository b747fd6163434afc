/*
 * Holds an image size already oriented for display, together with its rotation.
 */
package app.exif

data class ExifInfo(
    val size: Size,
    val orientation: Orientation
) {
    override fun toString(): String = "Exif(size=$size, orientation=$orientation)"
}
