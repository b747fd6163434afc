/*
 * Persists a tweak adjustment as its TweakType name and intensity, defaulting to CLEAR_EDIT.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.entity.TweakAdjustment
import app.core.graphics.filter.lut.LutDefaults
import app.core.graphics.filter.lut.TweakType
import io.realm.RealmObject

open class TweakAdjustmentsRealm(
  entity: TweakAdjustment = TweakAdjustment(TweakType.CLEAR_EDIT, LutDefaults.defaultIntensity(TweakType.CLEAR_EDIT))
) : RealmObject() {

  var type: String = entity.type.name
  var intensity: Int = entity.intensity

  /**
   * valueOf throws IllegalArgumentException if the stored name matches no TweakType constant.
   */
  fun toEntity(): TweakAdjustment = TweakAdjustment(TweakType.valueOf(type), intensity)
}
