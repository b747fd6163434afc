/*
 * Persists a straighten adjustment in Realm, holding its two viewport sizes as nested SizeRealm
 * objects.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.entity.StraightenAdjustment
import io.realm.RealmObject

open class StraightenAdjustmentsRealm(
  entity: StraightenAdjustment = StraightenAdjustment()
) : RealmObject() {

  var type: String = entity.type.name
  var intensity: Int = entity.intensity
  var viewportSrc: SizeRealm = SizeRealm(entity.viewportSrc)
  var viewportPreview: SizeRealm = SizeRealm(entity.viewportPreview)

  /**
   * Passes intensity and both converted viewports back; the stored type name is not read.
   */
  fun toEntity(): StraightenAdjustment {
    return StraightenAdjustment(
      intensity,
      viewportSrc.toEntity(),
      viewportPreview.toEntity()
    )
  }
}
