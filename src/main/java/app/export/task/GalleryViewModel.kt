/*
 * Holds the gallery screen's state as LiveData and runs its actions on the selected items: copying
 * one item's adjustments, pasting them onto others, exporting, deleting and importing picked uris.
 * Each action reads the selection from the shared items list, builds one Rx stream per selected
 * item and combines them, with concat for exports so they run in order and zip elsewhere so
 * results arrive together. The items list is mutated in place here and by the importer, so
 * observers only see those changes after refresh re-assigns it. For users without a subscription,
 * pasting needs copySelection to have set currentFolder first.
 */
package app.export.task

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.adjustments.SettingsListMapper
import app.effect.model.DustType
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.billing.SubscriptionManager
import app.ui.base.BaseViewModel
import app.editor.filters.FilterCatalog
import app.ui.rx.OneShot
import app.core.presentation.utils.events.ResultObserver
import app.exif.ImageSizeReader
import app.overlay.persistence.LoadAllSettings
import app.thumbnail.entity.ThumbnailDeleteEntity
import app.thumbnail.task.DeleteThumbnailTask
import app.utils.applySchedulers
import app.utils.applyUiSchedulers
import app.utils.emitUnit
import app.utils.getPath
import app.utils.logd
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

class GalleryViewModel : BaseViewModel() {

    /**
     * Mutated in place by loadItems and PickedUriImporter; changing the list this way does not
     * notify observers, which is why refresh exists.
     */
    val items = MutableLiveData<MutableList<GalleryItem>>().apply { value = ArrayList() }
    /**
     * Adjustments taken by copySelection; stays null until a copy happens.
     */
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

    /**
     * Nothing runs until the returned observable is subscribed; the key is passed on even when
     * null.
     */
    fun createCopyObservable(key: String?) =
        Observable.create(DeleteThumbnailTask(ThumbnailDeleteEntity(key))).applyUiSchedulers()

    fun copySelection() {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("copy", null)

        // Only the first selected item is copied; with nothing selected, only the analytics event
        // is sent.
        items.value?.find { it.isSelected }
            ?.let { selection ->
                val newFolder = selection.adjustments.deepCopy()
                // An empty dust is left as it is; otherwise its viewport source is set from the
                // selected item's measured size.
                newFolder.dustsAdjustments.takeIf { it.dustType != DustType.EMPTY }
                    ?.viewportSrc =
                        ImageSizeReader.readSize(selection.galleryUriPath, selection.isPhoto)

                newFolder.also { currentFolder.value = it }
                progressVisible.value = true
                // The timer emits on RxJava's computation thread, so postValue is used to hide the
                // progress after one second.
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeBy(onNext = { progressVisible.postValue(false) })
                    .addTo(disposables)
            }
    }

    /**
     * Emits the id of the first selected item; emits nothing when no item is selected.
     */
    fun emitSelectedPath() {
        items.value?.find { it.isSelected }
            ?.let {
                pathEvent.value = OneShot(it.id)
            }
    }

    fun exportSelected() {
        // A null list counts as an empty selection; exportEvent and the analytics event still fire
        // then.
        val selection = items.value?.filter { it.isSelected } ?: mutableListOf()

        exportEvent.emitUnit()
        FirebaseAnalytics.getInstance(App.appContext).logEvent("save", Bundle().apply {
            putString("items_count", selection.size.toString())
        })

        // One entry per selected item, each starting at 0, handed to OpacityUpdater together with
        // the selection.
        val drafts = selection.map { ExportProgress(it.id, 0f) }

        // Shared by every ExportEmitter so a single subscriber sees progress from all exports.
        val progressPublisher = PublishSubject.create<ExportProgress>()
        progressPublisher.applyUiSchedulers()
            .subscribeBy(onNext = OpacityUpdater(this, drafts, selection))

        // concat subscribes to the next export only after the previous one completes, so items
        // export one at a time in selection order; an error stops the rest and goes to
        // ExportErrorHandler.
        val exports = selection
            .map { item ->
                Observable.create(ExportEmitter<Boolean>(progressPublisher, item))
                    .applySchedulers()
            }
            .let { Observable.concat(it) }
            .applySchedulers()

        exports.subscribeBy(
            onError = ExportErrorHandler(this),
            onComplete = ExportStartHandler(this),
            onNext = NoOpConsumer
        )
    }

    fun loadItems() {
        val observer = object : ResultObserver<List<GalleryItem>>() {
            override fun onSuccess(loadedItems: List<GalleryItem>) {
                loaded.value = true

                // Old contents are dropped first so a reload does not duplicate items.
                items.value?.clear()
                loadedItems.forEach {
                    val exists = try {
                        // If getPath gives null, the !! throws inside the try, so the item falls
                        // through to the content-uri check instead of failing the whole load.
                        getPath(App.appContext, Uri.parse(it.galleryUriPath))
                            .let { File(it!!).exists() }
                    } catch (e: Throwable) {
                        false
                    }

                    // Items not found by file path are kept when their uri still opens; the others
                    // are reported.
                    if (exists) {
                        items.value?.add(it)
                    } else {
                        // not reachable by file path: check whether the content uri still opens
                        try {
                            // Opening and at once closing the stream only tests that the uri is
                            // still readable; a null stream throws via !! and counts as missing.
                            App.appContext.contentResolver.openInputStream(
                                Uri.parse(it.galleryUriPath)
                            )!!.use { }
                            items.value?.add(it)
                        } catch (e: Exception) {
                            // report only items newer than this timestamp
                            if (it.timestamp > 1611589343993) {
                                try {
                                    val bundle = Bundle().apply {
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
                                    logd(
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

                // Reversed so the last loaded item comes first, e.g. loaded A, B, C show as C, B,
                // A.
                items.value?.reverse()

                refresh()

                // Tests the loaded list, not the kept one, so the scroll event fires even when
                // every item was dropped as missing.
                if (loadedItems.isNotEmpty()) scrollToTopEvent.emitUnit()
            }
        }

        Observable.create(LoadAllSettings)
            .map(SettingsListMapper)
            .applyUiSchedulers()
            .subscribe(observer)
        // Registered in disposables so the load is disposed together with the other subscriptions.
        disposables.add(observer)
    }


    fun pasteItems() {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("paste", null)

        val selection = items.value?.filter { it.isSelected } ?: mutableListOf()
        // One selected video is enough to make hasVideo true, which changes both the subscription
        // check and the free-filter rule below.
        val hasVideo = selection.any { !it.isPhoto }

        SubscriptionManager.checkSubscription(!hasVideo) { isSubscribed ->
            if (isSubscribed) {
                pasteEntities(selection)
            } else {
                val adjustments = currentFolder.value
                // Stays false when nothing was copied, so without a subscription a paste with no
                // currentFolder is always blocked.
                var allowed = false
                if (adjustments != null) {
                    // For photos a dust counts as free when its catalogue entry is visible or the
                    // catalogue has no entry for its type; for videos only an empty dust is free.
                    val filterFree = if (!hasVideo) {
                        FilterCatalog.getDustFilters()
                            .find { adjustments.dustsAdjustments.dustType == it.type }
                            ?.isVisible ?: true
                    } else {
                        adjustments.dustsAdjustments.dustType == DustType.EMPTY
                    }
                    // The lut is checked the same way for photos and videos; both checks must
                    // pass, e.g. a free dust with a hidden lut is blocked.
                    val overlayFree = FilterCatalog.getLutFilters()
                        .find { adjustments.lutsAdjustments.type == it.type }
                        ?.isVisible ?: true
                    allowed = filterFree && overlayFree
                }

                if (allowed) pasteEntities(selection)
                else pasteBlockedEvent.emitUnit()
            }
        }
    }

    private fun pasteEntities(selection: List<GalleryItem>) {
        isLoading.postValue(true)
        // zip emits one list once every SaveThumbnailOnSubscribe has emitted; with an empty
        // selection it completes without emitting, so ResultHandler is not called.
        selection
            .map { item ->
                Observable.create(SaveThumbnailOnSubscribe(this, item))
            }
            .let { Observable.zip(it) { results: Array<Any> -> results.toArrayList<Boolean>() } }
            .applySchedulers()
            .subscribeBy(
                onError = ErrorHandler(this),
                onNext = ResultHandler(this)
            )
    }

    fun refresh() {
        // re-assign the list so that observers are notified
        items.value = items.value
        refreshEvent.emitUnit()
    }

    fun deleteSelected() {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("delete", null)

        val selection = items.value?.filter { it.isSelected } ?: mutableListOf()

        // Each item goes through ItemTrackMapper and then DeleteThumbnailMapper with no limit on
        // concurrent inner streams; zip waits for all items and passes the Boolean list, with the
        // selection, to RemoveItemsLambda.
        selection
            .map { item ->
                Observable.just(item)
                    .applyUiSchedulers()
                    .flatMap(ItemTrackMapper(this), false, Int.MAX_VALUE)
                    .flatMap(DeleteThumbnailMapper(this, item), false, Int.MAX_VALUE)
            }
            .let { Observable.zip(it, ZipMapper) }.map { it as ArrayList<Boolean> }
            .subscribeBy(
                onError = NoiseErrorReference(this),
                onNext = RemoveItemsLambda(this, selection)
            )
    }

    /**
     * Turns the array that zip produces into an ArrayList for onUrisPicked.
     */
    object ToListMapper : Function<Array<Any>, ArrayList<Any>> {
        override fun apply(t: Array<Any>): ArrayList<Any> {
            return t.toArrayList()
        }
    }

    fun onUrisPicked(uris: List<String>) {
        FirebaseAnalytics.getInstance(App.appContext).logEvent("close_picker", Bundle().apply {
            putString("items_count", uris.size.toString())
        })

        // Each importer adds its item to the list when it succeeds; refresh runs only after every
        // importer has emitted, and that is when observers see the new items.
        uris
            .map {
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
     * Mutable progress record keyed by item id; exportSelected creates one at 0 for each selected
     * item.
     */
    data class ExportProgress(var id: String, var progress: Float)
}
