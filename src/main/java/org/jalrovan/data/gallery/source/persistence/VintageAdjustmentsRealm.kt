/*
 * Stores a VintageEffect as a Realm object, saving its type name and its strength as intensity;
 * toEntity passes intensity back as strength.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.VintageEffect
import io.realm.RealmObject

open class VintageAdjustmentsRealm(
    entity: VintageEffect = VintageEffect()
) : RealmObject() {
    var type: String
    var intensity: Int

    init {
        type = entity.type.name
        intensity = entity.strength
    }

    fun toEntity(): VintageEffect = VintageEffect(
        strength = intensity
    )
}
