/*
 * Persists a stop-motion adjustment in Realm, copying the entity's fields at construction.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.entity.StopMotionAdjustment
import io.realm.RealmObject

open class StopMotionAdjustmentsRealm(
  entity: StopMotionAdjustment = StopMotionAdjustment()
) : RealmObject() {

  var type: String = entity.type.name
  var intensity: Int = entity.intensity
  var speed: Float = entity.speed
  var step: Float = entity.step
  var framerate: Float = entity.framerate

  /**
   * Rebuilds from step, speed and framerate alone; the stored type and intensity are not read
   * back.
   */
  fun toEntity(): StopMotionAdjustment = StopMotionAdjustment(step, speed, framerate)
}
