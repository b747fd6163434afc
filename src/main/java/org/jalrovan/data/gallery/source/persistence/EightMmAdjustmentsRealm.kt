/*
 * Stores a BlurEffect's single value as frameOffset in Realm and rebuilds the effect from it.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.BlurEffect
import io.realm.RealmObject

open class EightMmAdjustmentsRealm(
    entity: BlurEffect = BlurEffect()
) : RealmObject() {
    var frameOffset = entity.value

    fun toEntity() = BlurEffect(frameOffset)
}
