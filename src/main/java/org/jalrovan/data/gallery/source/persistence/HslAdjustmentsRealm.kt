/*
 * Stores an HslEntity for Realm: its type name as a string and its integer values copied into a
 * RealmList.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.HslEntity
import io.realm.RealmList
import io.realm.RealmObject

open class HslAdjustmentsRealm(entity: HslEntity = HslEntity()) :
        RealmObject() {

    open var type: String? = null
    open lateinit var hsl: RealmList<Int>

    init {
        type = entity.type.name

        val list = RealmList<Int>()
        // Copies the values so the RealmList does not share the entity's list.
        list.addAll(entity.values)
        hsl = list
    }

    fun toEntity(): HslEntity {
        val list = ArrayList<Int>()
        list.addAll(hsl)
        return HslEntity(list)
    }
}
