/*
 * Persists a LUT preset and its intensity as a Realm object that toEntity turns back into a
 * LutsEntity.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.LutsEntity
import app.effect.model.LutPreset
import io.realm.RealmObject

open class LutAdjustmentsRealm(entity: LutsEntity = LutsEntity(type = LutPreset.EMPTY, intensity = 100)) :
    RealmObject() {
    var type = entity.type.name
    var intensity = entity.intensity
    /**
     * valueOf throws if the stored name matches no LutPreset constant.
     */
    fun toEntity() = LutsEntity(
        type = LutPreset.valueOf(type),
        intensity = intensity
    )
}
