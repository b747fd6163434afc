/*
 * Stores a DustAdjustment as a Realm object. The constructor copies every entity field, keeping
 * the dust type as its enum name and both viewport sizes as SizeRealm, and toEntity maps each one
 * back.
 */
package org.jalrovan.data.gallery.datasource

import app.core.model.adjustment.DustAdjustment
import app.core.effects.overlay.dust.DustType
import io.realm.RealmObject

/**
 * The default entity (EMPTY type, intensity 100) lets Realm create the object without arguments.
 */
open class DustAdjustmentsRealm(
    entity: DustAdjustment = DustAdjustment(
        type = DustType.EMPTY,
        intensity = 100
    )
) : RealmObject() {

    /**
     * Kept as the enum name; DustType.valueOf in toEntity throws if the stored string matches no
     * constant.
     */
    var type: String = entity.type.name
    var intensity: Int = entity.intensity
    var rotation: Int = entity.rotation
    var isFlipHorizontal: Boolean = entity.isFlipHorizontal
    var isFlipVertical: Boolean = entity.isFlipVertical
    var isBlack: Boolean = entity.isBlack

    var viewportSrc: SizeRealm = SizeRealm(entity.viewportSrc)
    var viewportPreview: SizeRealm = SizeRealm(entity.viewportPreview)

    fun toEntity(): DustAdjustment =
        DustAdjustment(
            type = DustType.valueOf(this.type),
            intensity = intensity,
            rotation = rotation,
            isFlipHorizontal = isFlipHorizontal,
            isFlipVertical = isFlipVertical,
            isBlack = isBlack,
            viewportSrc = viewportSrc.toEntity(),
            viewportPreview = viewportPreview.toEntity(),
        )
}
