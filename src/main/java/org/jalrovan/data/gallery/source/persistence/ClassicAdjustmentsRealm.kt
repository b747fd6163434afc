/*
 * Stores a ScaleEffect's single value as the Realm float size and rebuilds an equal ScaleEffect
 * from it.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.ScaleEffect
import io.realm.RealmObject

open class ClassicAdjustmentsRealm(
    entity: ScaleEffect = ScaleEffect(),
) : RealmObject() {
    var size:Float = entity.value

    fun toEntity(): ScaleEffect {
        return ScaleEffect(size)
    }
}
