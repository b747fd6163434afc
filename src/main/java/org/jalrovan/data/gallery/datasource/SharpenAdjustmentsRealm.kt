/*
 * Persists a SharpenAdjustment's type name, intensity and factor; toEntity rebuilds it from
 * intensity and factor.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.model.SharpenAdjustment

import io.realm.RealmObject

open class SharpenAdjustmentsRealm(sharpenAdjustment: SharpenAdjustment = SharpenAdjustment()) : RealmObject() {
    var type: String = sharpenAdjustment.type.name
    var intensity: Int = sharpenAdjustment.intensity
    var factor: Float = sharpenAdjustment.factor

    fun toEntity() = SharpenAdjustment(intensity, factor)
}
