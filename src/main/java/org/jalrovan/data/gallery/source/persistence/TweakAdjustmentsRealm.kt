/*
 * Stores an OverlayBase as a Realm object, keeping its effect type by enum name and its zIndex in
 * the intensity field, and rebuilds it through toEntity.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.OverlayBase
import app.effect.model.EffectType
import app.gallery.edit.defaults.TweakDefaults
import io.realm.RealmObject

/**
 * The default entity is a CLEAR_EDIT overlay whose zIndex comes from TweakDefaults.
 */
open class TweakAdjustmentsRealm(
    entity: OverlayBase = OverlayBase(
        type = EffectType.CLEAR_EDIT,
        zIndex = TweakDefaults.intensityFor(EffectType.CLEAR_EDIT)
    )
) : RealmObject() {
    var type: String
    var intensity: Int

    init {
        type = entity.type.name
        intensity = entity.zIndex
    }

    fun toEntity(): OverlayBase = OverlayBase(
        type = EffectType.valueOf(type),
        zIndex = intensity
    )
}
