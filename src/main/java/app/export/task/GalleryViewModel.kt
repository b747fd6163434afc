package app.export.task

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.data.local.GalleryEntityMapper
import app.core.data.local.gallery.source.GalleryEntitiesOnSubscribe
import app.core.data.storage.DeleteParams
import app.core.data.storage.tasks.impl.DeleteOnSubscribe
import app.effect.model.EditAdjustments
import app.core.domain.model.FilterType
import app.effect.model.GalleryItem
import app.billing.SubscriptionManager
import app.ui.base.BaseViewModel
import app.core.presentation.ui.editor.filters.FilterRegistry
import app.ui.rx.OneShot
import app.core.presentation.utils.events.ResultObserver
import app.exif.ImageSizeReader
import app.utils.applySchedulers
import app.utils.applyUiSchedulers
import app.utils.emitUnit
import app.utils.getFilePath
import app.utils.logw
import app.utils.toArrayList
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.jalrovan.presentation.ui.appmain.App
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Items live in one mutable list inside LiveData, so in-place changes reach observers only after
 * refresh() re-assigns the value.
 */
class GalleryViewModel : BaseViewModel() {

    val items = MutableLiveData<MutableList<GalleryItem>>().apply { value = ArrayList() }
    val currentFolder = MutableLiveData<EditAdjustments>().apply { value = null }
    val progressVisible = MutableLiveData<Boolean>().apply { value = false }
    val loaded = MutableLiveData<Boolean>().apply { value = false }
    val refreshEvent = MutableLiveData<OneShot<Unit>>()
    val pathEvent = MutableLiveData<OneShot<String>>()
    val boolEvent = MutableLiveData<OneShot<Boolean>>()
    val exportEvent = MutableLiveData<OneShot<Unit>>()
    val pasteBlockedEvent = MutableLiveData<OneShot<Unit>>()
    val progressEvent = MutableLiveData<OneShot<Float>>()
    val confirmEvent = MutableLiveData<OneShot<Boolean>>()
    val scrollToTopEvent = MutableLiveData<OneShot<Unit>>()
    val navigateEvent = MutableLiveData<OneShot<Unit>>()

    private fun deleteEntry(key: String) =
        Observable.create(DeleteOnSubscribe(DeleteParams(key))).applyUiSchedulers()

    fun copySelection() {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("copy", null)

        // Only the first selected item is copied, even when several are selected.
        items.value?.find { it.isSelected }
            ?.let { selection ->
                val newFolder = selection.adjustments.deepCopy()
                // Only the first dust for which isDustEmpty() holds is removed, not every empty
                // one.
                newFolder.dusts.remove(newFolder.dusts.find { it.isDustEmpty() })
                // An empty overlay is left as it is; otherwise its viewport source is set from the
                // selected item's measured size.
                newFolder.overlay.takeIf { !it.isEmpty() }
                    ?.setViewportSrc(
                        ImageSizeReader.readSize(selection.galleryUriPath, selection.isPhoto)
                    )

                newFolder.also { currentFolder.value = it }
                progressVisible.value = true
                // The timer emits on RxJava's computation scheduler, so the indicator is hidden
                // with postValue after one second.
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeBy(onNext = { progressVisible.postValue(false) })
                    .addTo(disposables)
            }
    }

    fun emitSelectedPath() {
        items.value?.find { it.isSelected }
            ?.let {
                pathEvent.value = OneShot(it.id)
            }
    }

    fun exportSelected() {
        // With no list the selection is empty, but the export event and the analytics event (count
        // 0) still fire.
        val selection = items.value?.filter { it.isSelected } ?: mutableListOf()

        emitUnit(exportEvent)
        FirebaseAnalytics.getInstance(App.appContext).logEvent("save", Bundle().apply {
            putString("items_count", selection.size.toString())
        })

        val drafts = selection.map { ExportProgress(it.id, 0f) }

        val progressPublisher = PublishSubject.create<ExportProgress>()
        progressPublisher.applyUiSchedulers()
            .subscribeBy(onNext = ExportProgressConsumer(this, drafts, selection))

        // concat runs the exports one after another in selection order; an error from one ends the
        // chain and skips the rest.
        val exports = selection
            .map { item ->
                Observable.create(ExportItemOnSubscribe(progressPublisher, item))
                    .applySchedulers()
            }
            .let { Observable.concat(it) }
            .applySchedulers()

        exports.subscribeBy(
            onError = ExportErrorHandler(this),
            onComplete = ExportCompleteHandler(this),
            onNext = ExportNextHandler
        )
    }

    fun loadItems() {
        val observer = object : ResultObserver<List<GalleryItem>>() {
            override fun onSuccess(loadedItems: List<GalleryItem>) {
                loaded.value = true

                items.value?.clear()
                loadedItems.forEach {
                    // Any failure while resolving the file path counts as missing, so the item
                    // goes on to the content-uri check.
                    val exists = try {
                        App.appContext
                            .getFilePath(Uri.parse(it.galleryUriPath))
                            .let { File(it).exists() }
                    } catch (e: Throwable) {
                        false
                    }

                    // Items not found by file path are never added, even when their uri still
                    // opens; the stream check only decides whether to report them.
                    if (exists) {
                        items.value?.add(it)
                    } else {
                        // not reachable by file path: check whether the content uri still opens
                        try {
                            App.appContext.contentResolver.openInputStream(
                                Uri.parse(it.galleryUriPath)
                            )?.use { }
                        } catch (e: Exception) {
                            // report only items newer than this timestamp
                            if (it.timestamp > 1611589343993) {
                                // Reporting failures are printed and swallowed so one item cannot
                                // stop the loop over the rest.
                                try {
                                    val bundle = Bundle().apply {
                                        // Values are cut to 100 characters to stay within Firebase
                                        // Analytics' limit on parameter values.
                                        putString(
                                            "missed_exceptions_msg",
                                            e.message?.take(100) ?: ""
                                        )
                                        putString(
                                            "missed_exception",
                                            e.toString().take(100)
                                        )
                                        putString(
                                            "missed_path",
                                            it.galleryUriPath.take(100)
                                        )
                                    }
                                    logw(
                                        "Gallery item missed: \n" +
                                                "${it.galleryUriPath.take(100)}\n" +
                                                "${e.message?.take(100)}\n" +
                                                "${e.toString().take(100)}"
                                    )
                                    FirebaseAnalytics.getInstance(App.appContext)
                                        .logEvent("gallery_item_missed", bundle)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // Reversed in place, so the last kept item comes first.
                items.value?.reverse()

                refresh()

                // This checks the loaded list, not the kept one, so it fires even when every item
                // was dropped.
                if (loadedItems.isNotEmpty()) emitUnit(scrollToTopEvent)
            }
        }

        Observable.create(GalleryEntitiesOnSubscribe)
            .map(GalleryEntityMapper)
            .applyUiSchedulers()
            .subscribe(observer)
        // The observer is disposed together with the view model.
        disposables.add(observer)
    }


    fun pasteItems() {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("paste", null)

        val selection = items.value?.filter { it.isSelected } ?: mutableListOf()
        val hasVideo = selection.any { !it.isPhoto }

        // The flag is true only when every selected item is a photo.
        SubscriptionManager.checkSubscription(!hasVideo) { isSubscribed ->
            if (isSubscribed) {
                pasteEntities(selection)
            } else {
                val adjustments = currentFolder.value
                var allowed = false
                // With nothing copied, paste is always blocked for users without a subscription.
                if (adjustments != null) {
                    // For photos a filter missing from the registry counts as free; any video
                    // allows only the EMPTY filter.
                    val filterFree = if (!hasVideo) {
                        FilterRegistry.typedFilters
                            .find { adjustments.filter.type == it.type }
                            ?.isFree ?: true
                    } else {
                        adjustments.filter.type == FilterType.EMPTY
                    }
                    val overlayFree = FilterRegistry.lutFilters
                        .find { adjustments.overlay.type == it.type }
                        ?.isFree ?: true
                    allowed = filterFree && overlayFree
                }

                if (allowed) pasteEntities(selection)
                else emitUnit(pasteBlockedEvent)
            }
        }
    }

    private fun pasteEntities(selection: List<GalleryItem>) {
        // postValue works whether or not the subscription callback runs on the main thread.
        isLoading.postValue(true)
        selection
            .map { item ->
                Observable.create(PasteItemOnSubscribe(this, item))
            }
            .let { Observable.zip(it) { results -> results.toArrayList() } }
            .applySchedulers()
            .subscribeBy(
                onError = PasteErrorHandler(this),
                onNext = PasteResultHandler(this)
            )
    }

    fun refresh() {
        // re-assign the list so that observers are notified
        items.value = items.value
        emitUnit(refreshEvent)
    }

    fun deleteSelected() {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("delete", null)

        val selection = items.value?.filter { it.isSelected } ?: mutableListOf()

        selection
            .map { item ->
                Observable.just(item)
                    .applyUiSchedulers()
                    .flatMap(ItemTrackMapper(this), false, Int.MAX_VALUE)
                    .flatMap(DeleteThumbnailMapper(this, item), false, Int.MAX_VALUE)
            }
            .let { Observable.zip(it, ZipMapper) }
            .subscribeBy(
                onError = NoiseErrorReference(this),
                onNext = RemoveItemsLambda(this, selection)
            )
    }

    object ToListMapper : Function<Array<Any>, ArrayList<Any>> {
        override fun apply(t: Array<Any>): ArrayList<Any> {
            return t.toArrayList()
        }
    }

    fun onUrisPicked(uris: List<String>) {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("close_picker", Bundle().apply {
            putString("items_count", uris.size.toString())
        })

        uris
            .map {
                // Each importer prepends its item in place; the single refresh after the zip makes
                // observers see them.
                Observable.create(PickedUriImporter(this, it))
            }
            .let {
                Observable.zip(it,
                	ToListMapper
                )
            }.subscribeBy(
                onError = this::handleError,
                onNext = { refresh() }
            )

    }

    /**
     * Fields are mutable so progress can be updated on the same entry.
     */
    data class ExportProgress(var id: String, var progress: Float)
}
