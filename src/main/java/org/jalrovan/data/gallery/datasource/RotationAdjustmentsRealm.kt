/*
 * Persists a RotationAdjustment's type, intensity and orientation names, but toEntity rebuilds it
 * from the orientation alone; RotationOrientation.valueOf throws on an unknown name.
 */
package org.jalrovan.data.gallery.datasource

import app.core.editor.model.RotationOrientation
import app.core.domain.model.RotationAdjustment

import io.realm.RealmObject

open class RotationAdjustmentsRealm(rotationAdjustment: RotationAdjustment = RotationAdjustment(RotationOrientation.ROTATED_0)) : RealmObject() {
    var type: String = rotationAdjustment.type.name
    var intensity: Int = rotationAdjustment.intensity
    var orientation: String = rotationAdjustment.orientation.name

    fun toEntity() = RotationAdjustment(RotationOrientation.valueOf(orientation))
}
