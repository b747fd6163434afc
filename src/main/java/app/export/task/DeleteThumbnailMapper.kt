/*
 * Rx mapping step that ignores its Boolean input, deletes the given gallery item's thumbnail file
 * and passes each result of that deletion to ParamsMapper built on the same item.
 */
package app.export.task

import app.effect.model.GalleryItem
import app.effect.model.ParamsMapper
import app.thumbnail.entity.ThumbnailDeleteEntity
import app.thumbnail.task.DeleteThumbnailTask
import app.utils.applyUiSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function

class DeleteThumbnailMapper(
    private val repository: GalleryViewModel,
    private val params: GalleryItem
) : Function<Boolean, Observable<*>> {
    override fun apply(it: Boolean): Observable<*> {
        val thumbnailDeleteEntity = ThumbnailDeleteEntity(params.thumbnailPath)
        val deleteThumbnailTask = Observable.create(DeleteThumbnailTask(thumbnailDeleteEntity))
        // flatMap with delayErrors false and unbounded concurrency, so a failed deletion ends the
        // stream at once.
        return deleteThumbnailTask.applyUiSchedulers()
            .flatMap(
                ParamsMapper<Any, Any>(params),
                false,
                Int.MAX_VALUE
            )
            .applyUiSchedulers()
    }

}
