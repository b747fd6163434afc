package app.editor.adjust

import app.effect.model.GalleryItem
import app.thumbnail.entity.ThumbnailDeleteEntity
import app.thumbnail.task.DeleteThumbnailTask
import app.utils.applyUiSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Builds an Observable that deletes the item's current thumbnail, with UI schedulers applied. The
 * result is an Observable so flatMap can chain it.
 */
class ParamsLoader(private val item: GalleryItem) : Function<GalleryItem, Observable<Boolean>> {
    override fun apply(galleryItem: GalleryItem): Observable<Boolean> {
        return item.thumbnailPath.let {
            ThumbnailDeleteEntity(it)
        }.let {
            Observable.create(DeleteThumbnailTask(it))
        }.let {
            it.applyUiSchedulers()
        }
    }
}
