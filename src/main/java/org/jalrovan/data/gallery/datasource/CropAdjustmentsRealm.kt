/*
 * Stores a CropAdjustment as a Realm object. The constructor copies the entity's type, size and
 * start/end points into fields, and toEntity rebuilds a CropAdjustment from them. Rows whose
 * nullable src and point fields are all filled map back directly; other rows fall back to
 * srcOriginal and the normalized corner fields.
 */
package org.jalrovan.data.gallery.datasource

import app.core.model.adjustment.CropAdjustment
import app.core.model.adjustment.Point
import app.core.model.adjustment.SizeEntity
import io.realm.RealmObject

/**
 * The default argument gives Realm the no-argument constructor it needs, so every field is then
 * filled from an empty CropAdjustment.
 */
open class CropAdjustmentsRealm(
    entity: CropAdjustment = CropAdjustment()
) : RealmObject() {

    var type: String = entity.type.name

    var srcCropped: SizeRealm = SizeRealm(entity.size)
    /**
     * Starts equal to srcCropped; only the fallback branch of toEntity reads this size.
     */
    var srcOriginal: SizeRealm = SizeRealm(entity.size)

    var orientation: String = "0"
    var srcOriginalX: Int = 0
    var srcOriginalY: Int = 0

    var normalizedLeftX: Float = 0f
    var normalizedLeftY: Float = 0f
    var normalizedRightX: Float = 1f
    var normalizedRightY: Float = 1f

    var previewHeight: Int = 0
    var previewWidth: Int = 0

    /**
     * These five nullable fields decide the branch in toEntity: all five must be non-null for the
     * direct mapping.
     */
    var src: SizeRealm? = SizeRealm(entity.size)
    var startPointX: Float? = entity.start.x
    var startPointY: Float? = entity.start.y
    var endPointX: Float? = entity.end.x
    var endPointY: Float? = entity.end.y

    fun toEntity(): CropAdjustment =
        when {
            // If any one is null, the normalized corners are used instead; for example,
            // normalizedLeftY 0.2 and normalizedRightY 0.9 give start.y 0.1 and end.y 0.8.
            this.src != null && this.startPointX != null && this.startPointY != null && this.endPointX != null && this.endPointY != null -> {
                CropAdjustment(
                    size = this.src!!.toEntity(),
                    start = Point(this.startPointX!!, this.startPointY!!),
                    end = Point(this.endPointX!!, this.endPointY!!)

                )
            }
            else -> {
                // Older records only hold normalized corners; the y axis is flipped
                CropAdjustment(
                    size = this.srcOriginal.toEntity(),
                    start = Point(
                        x = this.normalizedLeftX,
                        y = 1 - this.normalizedRightY,
                    ),
                    end = Point(
                        x = this.normalizedRightX,
                        y = 1 - this.normalizedLeftY,
                    ),
                )
            }
        }
}
