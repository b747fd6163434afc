/*
 * Stores an export's progress on every entry with a matching id, then publishes the sum of all
 * entries' progress divided by tracks.size. For example, 0.5 and 1.0 over two tracks give 0.75.
 */
package app.export.task

import app.ui.rx.OneShot

class OpacityUpdater(
    private val owner: GalleryViewModel,
    private val items: List<GalleryViewModel.ExportProgress>,
    private val tracks: List<Any>
) : (GalleryViewModel.ExportProgress) -> Unit {
    override fun invoke(progress: GalleryViewModel.ExportProgress) {
        items.filter { it.id == progress.id }.forEach {
            it.progress = progress.progress
        }
        var googleItem = 0.0f
        items.forEach { googleItem += it.progress }
        owner.progressEvent.value = OneShot(googleItem / tracks.size)
    }
}
