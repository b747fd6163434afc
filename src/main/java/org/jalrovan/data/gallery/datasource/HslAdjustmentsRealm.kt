/*
 * Persists an HslAdjustment as its type name and its integer values; toEntity copies the stored
 * values into a new mutable list.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.model.HslAdjustment

import io.realm.RealmList
import io.realm.RealmObject

open class HslAdjustmentsRealm(hslAdjustment: HslAdjustment = HslAdjustment()) : RealmObject() {
    var type: String? = hslAdjustment.type.name
    var hsl: RealmList<Int> =  RealmList<Int>().apply { addAll(hslAdjustment.values) }

    fun toEntity() = HslAdjustment(mutableListOf<Int>().apply { addAll(hsl) })
}
