/*
 * A stored record for one gallery photo or video, with its paths, optional thumbnail and
 * adjustments.
 */
package app.adjustments

data class GalleryItemSettingsEntity(
    var id: String,
    var timestamp: Long,
    var isPhoto: Boolean,
    var galleryUriPath: String,
    var thumbnailPath: String?,
    var adjustments: GalleryItemAdjustmentsEntity
)
