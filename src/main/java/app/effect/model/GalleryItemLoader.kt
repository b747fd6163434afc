/*
 * A SingleUseCase that emits the settings stored for an id through LoadSettingsById and maps them
 * with SettingsMapper into a GalleryItem.
 */
package app.effect.model

import app.adjustments.SettingsMapper
import app.overlay.persistence.LoadSettingsById
import app.usecase.SingleUseCase
import io.reactivex.Observable

class GalleryItemLoader  : SingleUseCase<GalleryItem, String>() {
    override fun buildObservable(id: String): Observable<GalleryItem> {
        return Observable.create(LoadSettingsById(id))
            .map(SettingsMapper)
    }
}
