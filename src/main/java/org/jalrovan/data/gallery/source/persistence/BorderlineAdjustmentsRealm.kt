/*
 * Stores an OffsetEffect's x and y as horizontalInset and verticalInset in Realm, and rebuilds the
 * effect from them.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.OffsetEffect
import io.realm.RealmObject

open class BorderlineAdjustmentsRealm(
    entity: OffsetEffect = OffsetEffect(0f,0f)
) : RealmObject() {
    var horizontalInset = entity.x
    var verticalInset = entity.y

    fun toEntity() = OffsetEffect(horizontalInset,verticalInset)
}
