/*
 * Stores a width and height pair in Realm, defaulting to AdjustmentDefaults.defaultViewport, and
 * toEntity rebuilds the SizeEntity.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.AdjustmentDefaults
import app.adjustments.SizeEntity
import io.realm.RealmObject

open class SizeRealm(sizeEntity: SizeEntity = AdjustmentDefaults.defaultViewport) : RealmObject() {
    var width = sizeEntity.width
    var height = sizeEntity.height
    fun toEntity() = SizeEntity(width = width, height = height)
}
