/*
 * Renders a thumbnail for the item, wraps it in a save entity and returns an Observable that runs
 * SaveThumbnailTask on UI schedulers. It emits a String, which is the input type ProjectPathSetter
 * takes.
 */
package app.editor.adjust

import app.effect.model.GalleryItem
import app.media.ThumbnailRenderer
import app.thumbnail.entity.ThumbnailSaveEntity
import app.thumbnail.task.SaveThumbnailTask
import app.utils.applyUiSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function

class BitmapEncoder(private val item: GalleryItem) : Function<Boolean, Observable<String>> {
    override fun apply(isDeleted: Boolean): Observable<String> {
        // The rendering is done on item.copy() rather than on item itself.
        return ThumbnailRenderer.renderItem(item.copy())
                .let {
                    ThumbnailSaveEntity(it)
                }.let {
                    Observable.create(SaveThumbnailTask(it))
                }.let {
                    it.applyUiSchedulers()
                }
    }
}
