/*
 * Stores a sharpen effect's type name, strength and zIndex in Realm.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.SharpenEffect
import io.realm.RealmObject

open class SharpenAdjustmentsRealm(entity: SharpenEffect = SharpenEffect()) : RealmObject() {
    var type = entity.type.name
    var factor = entity.strength
    var intensity = entity.zIndex
    /**
     * factor is passed back as strength, and intensity as zIndex.
     */
    fun toEntity(): SharpenEffect {
        return SharpenEffect(
            strength = factor,
            zIndex = intensity
        )
    }
}
