/*
 * Stores a RadiusOverlay's radius in Realm as size and passes it back by position when rebuilding
 * the overlay.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.RadiusOverlay
import io.realm.RealmObject

open class SoftyAdjustmentsRealm(entity: RadiusOverlay = RadiusOverlay()) : RealmObject() {
    var size = entity.radius
    fun toEntity(): RadiusOverlay {
        return RadiusOverlay(
            size
        )
    }
}
