/*
 * Stores a DustsEntity in Realm, keeping its type as the enum constant's name and its two viewport
 * sizes as SizeRealm objects. toEntity rebuilds the entity and turns the name back into a
 * DustType.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.DustsEntity
import app.effect.model.DustType
import io.realm.RealmObject

open class DustAdjustmentsRealm(
    entity: DustsEntity = DustsEntity(DustType.EMPTY, 100)
) : RealmObject() {
    var intensity: Int = entity.intensity
    var rotation: Int = entity.rotation
    var isFlipHorizontal: Boolean = entity.isFlipHorizontal
    var isFlipVertical: Boolean = entity.isFlipVertical
    var isBlack: Boolean = entity.isBlack
    var type: String = entity.type.name
    var viewportSrc: SizeRealm = SizeRealm(entity.viewportSrc)
    var viewportPreview: SizeRealm = SizeRealm(entity.viewportPreview)

    fun toEntity(): DustsEntity {
        // DustType.valueOf throws IllegalArgumentException if the stored type name matches no
        // constant.
        return DustsEntity(
            DustType.valueOf(type),
            intensity,
            rotation,
            isFlipHorizontal,
            isFlipVertical,
            isBlack,
            viewportSrc = viewportSrc.toEntity(),
            viewportPreview = viewportPreview.toEntity(),
        )
    }
}
