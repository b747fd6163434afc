/*
 * Use case that turns a GalleryItem into a preset entity and returns an Observable of the Boolean
 * result of saving it.
 */
package app.effect.model

import app.overlay.persistence.SaveSettingsOnSubscribe
import app.usecase.SingleUseCase
import app.utils.toEntityPreset
import io.reactivex.Observable

class ImageFilterUseCase : SingleUseCase<Boolean, GalleryItem>() {
    
    override fun buildObservable(params: GalleryItem): Observable<Boolean> {
        val entity = params.toEntityPreset()
        // The conversion runs when buildObservable is called, but Observable.create defers the
        // save until something subscribes.
        return Observable.create(SaveSettingsOnSubscribe(entity))
    }
}
