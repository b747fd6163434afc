/*
 * Stores a width and height pair in Realm, copied from a SizeEntity on construction and rebuilt
 * into one by toEntity.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.entity.EntityDefaults
import app.core.domain.entity.SizeEntity
import io.realm.RealmObject

open class SizeRealm(
  sizeEntity: SizeEntity = EntityDefaults.defaultSize
) : RealmObject() {
  var width: Int = sizeEntity.width
  var height: Int = sizeEntity.height

  fun toEntity(): SizeEntity = SizeEntity(width, height)
}
