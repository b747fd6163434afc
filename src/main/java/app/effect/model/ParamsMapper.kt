/*
 * An RxJava Function that ignores its Boolean input, converts the held GalleryItem with
 * toEntityPreset and returns an Observable built from DeleteSettingsById on that preset.
 */
package app.effect.model

import app.overlay.persistence.DeleteSettingsById
import app.utils.toEntityPreset
import io.reactivex.Observable
import io.reactivex.functions.Function

class ParamsMapper<T, R>(val params: GalleryItem) : Function<Boolean, Observable<*>> {

    override fun apply(it: Boolean): Observable<*> {
        val settings = params.toEntityPreset()
        return Observable.create(DeleteSettingsById(settings))
    }

}
