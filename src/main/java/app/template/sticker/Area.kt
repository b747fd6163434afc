/*
 * Holds a mutable rectangle; StickerLayoutTask treats full frame as 0, 0, 1, 1.
 */
package app.template.sticker

data class Area(
    var x: Double,
    var y: Double,
    var width: Double,
    var height: Double,
)
