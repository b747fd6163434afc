/*
 * Casts each incoming item to GalleryItem, throwing if it is another type, and maps it to the
 * owner's copy observable for its thumbnailPath.
 */
package app.export.task

import app.effect.model.GalleryItem
import io.reactivex.Observable
import io.reactivex.functions.Function

class ItemTrackMapper(
    private val owner: GalleryViewModel
) : Function<Any, Observable<Boolean>> {
    override fun apply(item: Any): Observable<Boolean> {
        item as GalleryItem
        return owner.createCopyObservable(item.thumbnailPath)
    }
}
