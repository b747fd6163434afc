/*
 * Prepares a gallery item for saving, then runs an Rx chain that copies, renders and stores its
 * thumbnail and persists the item. Adjustments are rebuilt synchronously in subscribe from the
 * current folder settings, keeping the item's own crop and dropping effects that do not fit its
 * media type. The chain sets thumbnailPath from the saved result before converting the item, and
 * its events go to the emitter.
 */
package app.export.task

import app.effect.model.EditAdjustments
import app.effect.model.EffectType
import app.effect.model.GalleryItem
import app.effect.model.ShimmyEffect
import app.effect.model.TextOverlayEffect
import app.effect.model.ValueEffect
import app.effect.model.VintageEffect
import app.exif.ImageSizeReader
import app.media.ThumbnailRenderer
import app.overlay.persistence.ObserveSettings
import app.thumbnail.entity.ThumbnailSaveEntity
import app.thumbnail.task.SaveThumbnailTask
import app.utils.applyUiSchedulers
import app.utils.toEntityPreset
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.rxkotlin.subscribeBy

class SaveThumbnailOnSubscribe(
    private val repository: GalleryViewModel,
    private val params: GalleryItem
) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // Captured before adjustments are replaced, or the item's crop would be lost.
        val cropTweak = params.adjustments.tweaksAdjustments.find { it.effectType == EffectType.CROP }

        // apply current global settings to the new item
        val currentGlobalSettings = repository.currentFolder.value
        // A null folder value yields default adjustments.
        params.adjustments = currentGlobalSettings?.deepCopy() ?: EditAdjustments()

        if (cropTweak != null) params.adjustments.tweaksAdjustments.add(cropTweak)
        // Example: no crop and no folder tweaks leave the list as just CLEAR_EDIT.
        if (params.adjustments.tweaksAdjustments.isEmpty()) params.adjustments.tweaksAdjustments.add(ValueEffect(EffectType.CLEAR_EDIT))

        val textEffect = params.adjustments.effectsAdjustments.filterIsInstance<TextOverlayEffect>().firstOrNull()
        // Only the first text overlay gets the media's size as its canvas.
        textEffect?.canvasSize = ImageSizeReader.readSize(params.galleryUriPath, params.isPhoto)

        // Videos drop the first ShimmyEffect and photos the first VintageEffect; any further
        // instance stays.
        if (!params.isPhoto) {
            val shimmy = params.adjustments.effectsAdjustments
                .filterIsInstance<ShimmyEffect>()
                .firstOrNull()

            if (shimmy != null) params.adjustments.effectsAdjustments.remove(shimmy)
        }

        if (params.isPhoto) {
            val vintage = params.adjustments.effectsAdjustments
                .filterIsInstance<VintageEffect>()
                .firstOrNull()

            if (vintage != null) params.adjustments.effectsAdjustments.remove(vintage)
        }

        val saveItemObservable = Observable.just(params).applyUiSchedulers()
            .flatMap(
                { repository.createCopyObservable(it.thumbnailPath) },
                false,
                Int.MAX_VALUE
            )
            .flatMap {
                // Rendering runs once per emission of the copy step.
                val thumbnailBitmap = ThumbnailRenderer.renderItem(params.copy())
                val thumbnailSaveEntity = ThumbnailSaveEntity(thumbnailBitmap)
                val saveThumbnailTask = Observable.create(SaveThumbnailTask(thumbnailSaveEntity))
                saveThumbnailTask.applyUiSchedulers()
            }
            .flatMap {
                // Set before toEntityPreset so the persisted entity carries the new path.
                params.thumbnailPath = it
                val entity = params.toEntityPreset()
                val observeSettings = Observable.create(ObserveSettings(entity))
                observeSettings.applyUiSchedulers()
            }

        saveItemObservable.subscribeBy(onNext = emitter::onNext, onError = emitter::onError, onComplete = emitter::onComplete)
    }
}
