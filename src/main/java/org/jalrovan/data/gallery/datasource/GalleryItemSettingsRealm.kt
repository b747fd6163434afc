/*
 * Stores a GalleryItemSettings as a Realm object. The constructor splits the domain model into
 * plain fields and one child Realm object per adjustment kind, and toEntity puts it back together
 * through prepareAdjustments. Crop, sharpen, HSL, straighten and rotation each get one nullable
 * field. Every other list adjustment goes into tweaks, and only vintage, stop-motion and subtitles
 * effects are stored. A round trip can therefore change the order and number of adjustments and
 * effects.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.model.Adjustment
import app.core.domain.model.Adjustments
import app.core.domain.model.CropAdjustment
import app.core.domain.model.Effect
import app.core.domain.model.GalleryItemSettings
import app.core.domain.model.HslAdjustment
import app.core.domain.model.RotationAdjustment
import app.core.domain.model.SharpenAdjustment
import app.core.domain.model.StopMotionAdjustment
import app.core.domain.model.StraightenAdjustment
import app.core.domain.model.SubtitlesAdjustment
import app.core.domain.model.VintageAdjustment

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Realm uses to create instances; that default is an empty photo item with no thumbnail and no
 * adjustments.
 */
open class GalleryItemSettingsRealm(item: GalleryItemSettings = GalleryItemSettings("", true, "", null, Adjustments())) : RealmObject() {
    var id: String = item.id
    var isPhoto: Boolean = item.isPhoto
    var galleryUriPath: String = item.galleryUriPath
    var thumbnailPath: String? = item.thumbnailPath
    var luts: LutAdjustmentsRealm = LutAdjustmentsRealm(item.adjustments.lut)
    var dusts: DustAdjustmentsRealm = DustAdjustmentsRealm(item.adjustments.dust)
    // Every adjustment without a dedicated field below is kept as a tweak.
    var tweaks = RealmList<TweakAdjustmentsRealm>().apply {
        // The five excluded types are exactly the ones with dedicated fields below, so no
        // adjustment is stored twice; repeats of any other type are all kept, in their original
        // order.
        addAll(item.adjustments.items.filterNot {
            it is CropAdjustment || it is SharpenAdjustment || it is HslAdjustment ||
                it is StraightenAdjustment || it is RotationAdjustment
        }.map { TweakAdjustmentsRealm(it) })
    }
    /**
     * If there are several crops, only the last one is kept: items [crop A, hsl, crop B] store
     * crop B. With no crop the field stays null and nothing is restored on load; the four lines
     * below follow the same rule.
     */
    var crop: CropAdjustmentsRealm? = item.adjustments.items.filterIsInstance<CropAdjustment>().map { CropAdjustmentsRealm(it)}.lastOrNull()
    var sharpen: SharpenAdjustmentsRealm? = item.adjustments.items.filterIsInstance<SharpenAdjustment>().map { SharpenAdjustmentsRealm(it)}.lastOrNull()
    var hsl: HslAdjustmentsRealm? = item.adjustments.items.filterIsInstance<HslAdjustment>().map { HslAdjustmentsRealm(it)}.lastOrNull()
    var straighten: StraightenAdjustmentsRealm? = item.adjustments.items.filterIsInstance<StraightenAdjustment>().map { StraightenAdjustmentsRealm(it)}.lastOrNull()
    var rotation: RotationAdjustmentsRealm? = item.adjustments.items.filterIsInstance<RotationAdjustment>().map { RotationAdjustmentsRealm(it)}.lastOrNull()
    /**
     * Effects keep the first match of each type rather than the last, and an effect of any other
     * type is not stored.
     */
    var vintage: VintageAdjustmentsRealm? = getVintageRealm(item)
    var stopMotion: StopMotionAdjustmentsRealm? = getStopMotionRealm(item)
    var subtitles: SubtitlesAdjustmentsRealm? = getSubtitlesRealm(item)

    private fun getSubtitlesRealm(item: GalleryItemSettings) =
        item.adjustments.effects.filterIsInstance<SubtitlesAdjustment>().firstOrNull()
            ?.let { SubtitlesAdjustmentsRealm(it) }

    private fun getStopMotionRealm(item: GalleryItemSettings) =
        item.adjustments.effects.filterIsInstance<StopMotionAdjustment>().firstOrNull()
            ?.let { StopMotionAdjustmentsRealm(it) }

    private fun getVintageRealm(item: GalleryItemSettings) =
        item.adjustments.effects.filterIsInstance<VintageAdjustment>().firstOrNull()
            ?.let { VintageAdjustmentsRealm(it) }

    private fun prepareAdjustments(): Adjustments =
        Adjustments().let { result ->
            result.lut = luts.toEntity()
            // The list is rebuilt in a fixed order: crop, sharpen, hsl, straighten, rotation, then
            // tweaks. Saved [tweak T, rotation R] therefore loads as [R, T].
            result.items = mutableListOf<Adjustment>().let { entities ->
                crop?.let { entity -> entities.add(entity.toEntity()) }
                sharpen?.let { entity -> entities.add(entity.toEntity()) }
                hsl?.let { entity -> entities.add(entity.toEntity()) }
                straighten?.let { entity -> entities.add(entity.toEntity()) }
                rotation?.let { entity -> entities.add(entity.toEntity()) }
                tweaks.forEach { entity -> entities.add(entity.toEntity()) }
                return@let entities.toList()
            }
            result.dust = dusts.toEntity()
            // Effects are rebuilt in the fixed order vintage, stop motion, subtitles, whatever
            // their order when saved.
            result.effects = mutableListOf<Effect>().let { effects ->
                vintage?.let { entity -> effects.add(entity.toEntity()) }
                stopMotion?.let { entity -> effects.add(entity.toEntity()) }
                subtitles?.let { entity -> effects.add(entity.toEntity()) }
                return@let effects.toList()
            }
            return@let result
        }

    /**
     * Scalar fields are copied as they are; each adjustment is rebuilt by its child object's own
     * toEntity.
     */
    fun toEntity(): GalleryItemSettings = GalleryItemSettings(
        id = id,
        isPhoto = isPhoto,
        galleryUriPath = galleryUriPath,
        thumbnailPath = thumbnailPath,
        adjustments = prepareAdjustments()
    )
}
