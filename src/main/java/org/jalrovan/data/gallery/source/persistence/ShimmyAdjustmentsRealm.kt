/*
 * Persists a ShimmyOverlay in Realm under field names that differ from the overlay's own
 * properties.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.ShimmyOverlay
import io.realm.RealmObject

open class ShimmyAdjustmentsRealm(entity: ShimmyOverlay = ShimmyOverlay()) : RealmObject() {
    var type = entity.shimmyType
    var speed = entity.intensity
    var distance = entity.speed
    var slipFreq = entity.fade
    var rotation = entity.count
    /**
     * Each field returns to the property it came from: speed holds intensity, and distance holds
     * speed.
     */
    fun toEntity(): ShimmyOverlay {
        return ShimmyOverlay(
            shimmyType = type,
            speed = distance,
            intensity = speed,
            fade = slipFreq,
            count = rotation
        )
    }
}
