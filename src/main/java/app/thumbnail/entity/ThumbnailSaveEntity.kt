/*
 * Wraps the bitmap that SaveThumbnailTask writes to a JPEG file.
 */
package app.thumbnail.entity

import android.graphics.Bitmap

data class ThumbnailSaveEntity(val bitmap: Bitmap)
