/*
 * Persists a vintage adjustment in Realm as a type name and intensity, defaulting to the
 * LutDefaults vintage intensity.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.entity.VintageAdjustment
import app.core.graphics.filter.lut.LutDefaults
import io.realm.RealmObject

open class VintageAdjustmentsRealm(
  entity: VintageAdjustment = VintageAdjustment(LutDefaults.defaultVintageIntensity())
) : RealmObject() {

  var type: String = entity.type.name
  var intensity: Int = entity.intensity

  /**
   * Only intensity is read back; the stored type is not.
   */
  fun toEntity(): VintageAdjustment = VintageAdjustment(intensity)
}
