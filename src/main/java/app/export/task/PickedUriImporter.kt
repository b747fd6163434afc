/*
 * Imports one picked uri as a gallery item: builds a GalleryItem with a random id and the current
 * time, runs ImageFilterUseCase on it and, on success, puts it at the front of the view model's
 * list before emitting.
 */
package app.export.task

import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.effect.model.ImageFilterUseCase
import app.core.presentation.utils.events.ResultObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.jalrovan.presentation.ui.appmain.App
import java.util.UUID

class PickedUriImporter(val gallery: GalleryViewModel, val pathUri: String) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val uri = pathUri
        // True only when the MIME type contains image/, taken from the resolver for content uris,
        // else from the extension; a.jpg gives true, a.mp4 or an unknown type false.
        val item =
            GalleryItem(
                    UUID.randomUUID().toString(),
                    System.currentTimeMillis(),
                    false,
                    (if (uri.startsWith("content"))
                        App.appContext.contentResolver.getType(uri.toUri())
                    else
                        MimeTypeMap.getFileExtensionFromUrl(uri)
                            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) })
                        ?.contains("image/") == true,
                    pathUri, // path
                    null,
                    EditAdjustments()
            )

        ImageFilterUseCase().execute(item, gallery.disposables, object : ResultObserver<Boolean>() {
            override fun onFinish() {
                emitter.onComplete()
            }

            override fun onSuccess(v: Boolean) {
                // No observer is notified here; onUrisPicked refreshes afterwards.
                gallery.items.value?.add(0, item)
                emitter.onNext(v)
            }
        })
    }

}
