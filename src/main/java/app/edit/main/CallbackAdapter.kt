/*
 * Adapts a reporting observer to a plain function by passing each emitted gallery item straight to
 * the callback.
 */
package app.edit.main

import app.effect.model.GalleryItem
import app.observers.ReportingObserver

class CallbackAdapter(val callback: (GalleryItem) -> Unit) : ReportingObserver<GalleryItem>() {

    override fun onNext(t: GalleryItem) {
        callback(t)
    }
}
