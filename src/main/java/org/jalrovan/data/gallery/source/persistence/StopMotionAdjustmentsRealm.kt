/*
 * Stores a StopMotionOverlay's type name and numeric settings in Realm under renamed fields.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.StopMotionOverlay
import io.realm.RealmObject

open class StopMotionAdjustmentsRealm(entity: StopMotionOverlay = StopMotionOverlay()) : RealmObject() {
    var type = entity.type.name
    var step = entity.sensitivity
    var speed = entity.frameRate
    var framerate = entity.maxFrames
    var intensity = entity.strength
    /**
     * Rebuilds from step, speed and framerate, which hold sensitivity, frameRate and maxFrames in
     * that order.
     */
    fun toEntity(): StopMotionOverlay {
        return StopMotionOverlay(
            sensitivity = step,
            frameRate = speed,
            maxFrames = framerate
        )
    }
}
