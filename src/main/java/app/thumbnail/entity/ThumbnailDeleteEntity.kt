/*
 * Carries the nullable path of a thumbnail file that DeleteThumbnailTask removes.
 */
package app.thumbnail.entity

data class ThumbnailDeleteEntity(val path: String?)
