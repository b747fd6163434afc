/*
 * Maps a GalleryItemSettingsEntity to a Realm object and back. The init block copies the scalar
 * fields. It sends each tweak of five known types to its own nullable field and every other tweak
 * to a generic list. It also keeps at most one effect of each of ten types, each in its own field.
 * toEntity and prepareAdjustments rebuild the entity by walking those fields in a fixed order, so
 * after a round trip the list order follows field order rather than the original order.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.BlurEffect
import app.adjustments.CropEffect
import app.adjustments.Effect
import app.adjustments.GalleryItemAdjustmentsEntity
import app.adjustments.GalleryItemSettingsEntity
import app.adjustments.HslEntity
import app.adjustments.OffsetEffect
import app.adjustments.OffsetVector
import app.adjustments.OverlayBase
import app.adjustments.PrismEffect
import app.adjustments.RadiusOverlay
import app.adjustments.RotationEntity
import app.adjustments.ScaleEffect
import app.adjustments.SharpenEffect
import app.adjustments.ShimmyOverlay
import app.adjustments.StopMotionOverlay
import app.adjustments.SubtitlesOverlay
import app.adjustments.ViewportOverlay
import app.adjustments.VintageEffect
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Realm needs
 * to create instances; that path runs init with a placeholder entity.
 */
open class GalleryItemSettingsRealm(
        item: GalleryItemSettingsEntity = GalleryItemSettingsEntity("", 0L, true, "", null, GalleryItemAdjustmentsEntity())
) : RealmObject() {

    /**
     * Primary key copied from item.id, so Realm holds at most one stored settings object per id.
     */
    @PrimaryKey
    open lateinit var id: String
    /**
     * Nullable in storage; toEntity turns a null into 0.
     */
    open var timestamp: Long? = null
    open var isPhoto: Boolean = false
    open lateinit var galleryUriPath: String

    open var thumbnailPath: String? = null

    open lateinit var luts: LutAdjustmentsRealm

    open var crop: CropAdjustmentsRealm? = null
    open var sharpen: SharpenAdjustmentsRealm? = null
    open var hsl: HslAdjustmentsRealm? = null
    open var straighten: StraightenAdjustmentsRealm? = null
    open var rotation: RotationAdjustmentsRealm? = null
    /**
     * Holds only the tweaks that matched none of the five dedicated types in init.
     */
    open lateinit var tweaks: RealmList<TweakAdjustmentsRealm>

    open lateinit var dusts: DustAdjustmentsRealm

    open var vintage: VintageAdjustmentsRealm? = null
    open var stopMotion: StopMotionAdjustmentsRealm? = null
    open var subtitles: SubtitlesAdjustmentsRealm? = null
    open var classic: ClassicAdjustmentsRealm? = null
    open var super8: Super8AdjustmentsRealm? = null
    open var softy: SoftyAdjustmentsRealm? = null
    open var borderline: BorderlineAdjustmentsRealm? = null
    open var eightMm: EightMmAdjustmentsRealm? = null
    open var shimmy: ShimmyAdjustmentsRealm? = null
    open var prism: PrismAdjustmentsRealm? = null

    init {
        id = item.id
        timestamp = item.timestamp
        isPhoto = item.isPhoto
        galleryUriPath = item.galleryUriPath
        thumbnailPath = item.thumbnailPath
        // luts and dusts are assigned unconditionally here, which is what lets prepareAdjustments
        // call them without null checks.
        luts = LutAdjustmentsRealm(item.adjustments.lutsAdjustments)
        // Known tweaks get their own fields, the rest are stored in the generic list
        val tweaksEntities = RealmList<TweakAdjustmentsRealm>()
        // A tweak type with its own field keeps only its last occurrence: for [CropEffect a,
        // CropEffect b], crop is built from b. Any number of other tweaks all go to the list in
        // input order.
        item.adjustments.tweaksAdjustments.forEach {
            when (it) {
                is CropEffect -> crop = CropAdjustmentsRealm(it)
                is SharpenEffect -> sharpen = SharpenAdjustmentsRealm(it)
                is HslEntity -> hsl = HslAdjustmentsRealm(it)
                is ViewportOverlay -> straighten = StraightenAdjustmentsRealm(it)
                is RotationEntity -> rotation = RotationAdjustmentsRealm(it)
                else -> tweaksEntities.add(TweakAdjustmentsRealm(it))
            }
        }
        tweaks = tweaksEntities
        dusts = DustAdjustmentsRealm(item.adjustments.dustsAdjustments)
        // Each getter keeps only the first effect of its type, so for [VintageEffect a,
        // VintageEffect b] only a is stored; an absent type leaves its field null.
        vintage = getVintage(item)
        stopMotion = getStopMotion(item)
        prism = getPrism(item)
        subtitles = getSubtitles(item)
        classic = getClassicFrame(item)
        super8 = getSuper8Frame(item)
        softy = getSoftyFrame(item)
        borderline = getBorderlineFrame(item)
        eightMm = get8mmFrame(item)
        shimmy = getShimmyEffect(item)
    }

    /**
     * Filters to one effect type, casts, and takes the first match or null; the nine getters below
     * follow the same pattern with a different type and wrapper.
     */
    private fun get8mmFrame(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is BlurEffect }
                    .map { it as BlurEffect }.firstOrNull()?.let { EightMmAdjustmentsRealm(it) }

    private fun getBorderlineFrame(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is OffsetEffect }
                    .map { it as OffsetEffect }.firstOrNull()
                    ?.let { BorderlineAdjustmentsRealm(it) }

    private fun getClassicFrame(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is ScaleEffect }
                    .map { it as ScaleEffect }.firstOrNull()
                    ?.let { ClassicAdjustmentsRealm(it) }

    private fun getPrism(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is PrismEffect }
                    .map { it as PrismEffect }.firstOrNull()
                    ?.let { PrismAdjustmentsRealm(it) }

    private fun getShimmyEffect(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is ShimmyOverlay }
                    .map { it as ShimmyOverlay }.firstOrNull()
                    ?.let { ShimmyAdjustmentsRealm(it) }

    private fun getSoftyFrame(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is RadiusOverlay }
                    .map { it as RadiusOverlay }.firstOrNull()
                    ?.let { SoftyAdjustmentsRealm(it) }

    private fun getStopMotion(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is StopMotionOverlay }
                    .map { it as StopMotionOverlay }.firstOrNull()?.let { StopMotionAdjustmentsRealm(it) }

    private fun getSubtitles(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is SubtitlesOverlay }
                    .map { it as SubtitlesOverlay }.firstOrNull()?.let { SubtitlesAdjustmentsRealm(it) }

    private fun getSuper8Frame(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is OffsetVector }
                    .map { it as OffsetVector }.firstOrNull()
                    ?.let { Super8AdjustmentsRealm(it) }

    private fun getVintage(item: GalleryItemSettingsEntity) =
            item.adjustments.effectsAdjustments.filter { it is VintageEffect }
                    .map { it as VintageEffect }.firstOrNull()?.let { VintageAdjustmentsRealm(it) }

    /**
     * Inverse of the constructor; a null timestamp comes back as 0.
     */
    fun toEntity() = GalleryItemSettingsEntity(
            id = id,
            timestamp = timestamp ?: 0,
            isPhoto = isPhoto,
            galleryUriPath = galleryUriPath,
            thumbnailPath = thumbnailPath,
            adjustments = prepareAdjustments()
    )

    private fun prepareAdjustments(): GalleryItemAdjustmentsEntity {
        // Starts from a default adjustments object and replaces its luts, tweaks, dusts and
        // effects from the stored fields.
        val adjustments = GalleryItemAdjustmentsEntity()

        val lutsEntity =
                luts.toEntity()
        adjustments.lutsAdjustments = lutsEntity

        // Dedicated tweak fields are emitted first in a fixed order, then the generic list. So
        // input [SharpenEffect, other, CropEffect] returns as [CropEffect, SharpenEffect, other].
        val tweaksEntities = ArrayList<OverlayBase>()
        crop?.let { tweaksEntities.add(it.toEntity()) }
        sharpen?.let { tweaksEntities.add(it.toEntity()) }
        hsl?.let { tweaksEntities.add(it.toEntity()) }
        straighten?.let { tweaksEntities.add(it.toEntity()) }
        rotation?.let { tweaksEntities.add(it.toEntity()) }
        // An empty list adds nothing; init always assigns tweaks, so the lateinit read is set.
        tweaks.takeIf { it.isNotEmpty() }?.forEach { tweaksEntities.add(it.toEntity()) }
        // toList copies the builder into a read-only list for the entity.
        adjustments.tweaksAdjustments = tweaksEntities.toList()

        adjustments.dustsAdjustments = dusts.toEntity()

        // Effects come back in field order, not input order: [PrismEffect, VintageEffect] returns
        // as [VintageEffect, PrismEffect].
        val effectsEntities = ArrayList<Effect>()
        vintage?.let { effectsEntities.add(it.toEntity()) }
        stopMotion?.let { effectsEntities.add(it.toEntity()) }
        subtitles?.let { effectsEntities.add(it.toEntity()) }
        classic?.let { effectsEntities.add(it.toEntity()) }
        super8?.let { effectsEntities.add(it.toEntity()) }
        softy?.let { effectsEntities.add(it.toEntity()) }
        borderline?.let { effectsEntities.add(it.toEntity()) }
        eightMm?.let { effectsEntities.add(it.toEntity()) }
        shimmy?.let { effectsEntities.add(it.toEntity()) }
        prism?.let { effectsEntities.add(it.toEntity()) }
        adjustments.effectsAdjustments = effectsEntities.toList()

        return adjustments
    }
}
