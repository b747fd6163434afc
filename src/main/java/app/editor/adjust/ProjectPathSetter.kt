/*
 * Stores the incoming path as the item's thumbnailPath, then builds the item's entity preset and
 * returns an Observable from ObserveSettings on UI schedulers. The path is written to item before
 * the preset is built, so the preset carries the new path.
 */
package app.editor.adjust

import app.effect.model.GalleryItem
import app.overlay.persistence.ObserveSettings
import app.utils.applyUiSchedulers
import app.utils.toEntityPreset
import io.reactivex.Observable
import io.reactivex.functions.Function

class ProjectPathSetter(private val item: GalleryItem) : Function<String, Observable<Boolean>> {
    override fun apply(path: String): Observable<Boolean> {
        item.thumbnailPath = path
        return item.toEntityPreset()
                .let {
                    Observable.create(ObserveSettings(it))
                }.let {
                    it.applyUiSchedulers()
                }
    }
}
