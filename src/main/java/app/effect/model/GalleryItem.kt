/*
 * Pairs a gallery entry's id, timestamp, selection, media kind and paths with its edit
 * adjustments.
 */
package app.effect.model

data class GalleryItem(
    var id: String,
    var timestamp: Long,
    var isSelected: Boolean,
    var isPhoto: Boolean,
    var galleryUriPath: String,
    var thumbnailPath: String?,
    var adjustments: EditAdjustments
)
