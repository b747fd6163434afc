/*
 * Persists a LutAdjustment as its LutType name and intensity; LutType.valueOf throws if the stored
 * name matches no constant.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.model.LutAdjustment
import app.core.filter.lut.model.LutType

import io.realm.RealmObject

open class LutAdjustmentsRealm(lutAdjustment: LutAdjustment = LutAdjustment(LutType.EMPTY, 100)) : RealmObject() {
    var type: String = lutAdjustment.type.name
    var intensity: Int = lutAdjustment.intensity

    fun toEntity() = LutAdjustment(LutType.valueOf(type), intensity)
}
