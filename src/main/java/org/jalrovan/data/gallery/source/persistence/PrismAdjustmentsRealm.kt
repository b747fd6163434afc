/*
 * Stores a prism effect's offsetX in shift and offsetY in blur, and toEntity passes them back in
 * that order.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.PrismEffect
import io.realm.RealmObject

open class PrismAdjustmentsRealm(entity: PrismEffect = PrismEffect(0f, 0f)) : RealmObject() {
    var shift = entity.offsetX
    var blur = entity.offsetY
    fun toEntity(): PrismEffect {
        return PrismEffect(shift, blur)
    }
}
