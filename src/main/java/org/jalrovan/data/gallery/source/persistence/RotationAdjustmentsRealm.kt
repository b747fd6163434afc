/*
 * Mirrors a RotationEntity in Realm and keeps its enum values as their names.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.RotationEntity
import app.exif.Orientation
import io.realm.RealmObject

open class RotationAdjustmentsRealm(
    entity: RotationEntity = RotationEntity(Orientation.ROTATED_0)
) : RealmObject() {
    var type = entity.type.name
    var orientation = entity.orientation.name
    var intensity = entity.zIndex
    /**
     * Rebuilds the entity from the stored orientation name alone, and valueOf throws if that name
     * matches no Orientation constant.
     */
    fun toEntity(): RotationEntity {
        return RotationEntity(
            orientation = Orientation.valueOf(orientation)
        )
    }
}
