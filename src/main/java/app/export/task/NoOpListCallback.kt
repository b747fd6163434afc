/*
 * Fills the items observation with a callback that ignores every update.
 */
package app.export.task

import app.effect.model.GalleryItem

object NoOpListCallback : ((List<GalleryItem>?) -> Unit) {

    override fun invoke(items: List<GalleryItem>?) {
        /* no op */
    }
}
