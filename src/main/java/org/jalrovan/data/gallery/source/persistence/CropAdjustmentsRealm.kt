/*
 * Stores a CropEffect in Realm. The constructor copies the entity's source size into three size
 * fields, and its type name and start and end points into nullable columns. The normalized edge
 * fields keep their full-frame defaults. toEntity rebuilds the effect from the stored points, or
 * from the normalized edges and srcOriginal when the source size or any point is null.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.CropEffect
import app.adjustments.PointEntity
import io.realm.RealmObject

open class CropAdjustmentsRealm(
    entity: CropEffect = CropEffect()
) : RealmObject() {
    var normalizedLeftX = 0.0f
    var normalizedLeftY= 0.0f
    var normalizedRightX = 1.0f
    var normalizedRightY = 1.0f
    var srcOriginalX= 0
    var srcOriginalY= 0
    var previewWidth= 0
    var previewHeight= 0
    var orientation= "0"

    var src:SizeRealm? = SizeRealm(entity.src)
    var srcCropped:SizeRealm = SizeRealm(entity.src)
    var srcOriginal:SizeRealm = SizeRealm(entity.src)


    var type:String = entity.type.name
    var startPointX: Float? = entity.startPoint.x
    var startPointY:Float? = entity.startPoint.y
    var endPointX:Float? = entity.endPoint.x
    var endPointY:Float? = entity.endPoint.y


    fun toEntity(): CropEffect {
        // Local copies let the null checks smart-cast these mutable nullable properties.
        val src = src
        val startX = startPointX
        val startY = startPointY
        val endX = endPointX
        val endY = endPointY
        // For example, with normalizedLeftY 0.2 and normalizedRightY 0.9, the fallback gives a
        // start y of 0.1 and an end y of 0.8.
        return if (src != null && startX != null && startY != null && endX != null && endY != null) {
            CropEffect(
                src.toEntity(),
                startPoint = PointEntity(startX,startY),
                endPoint = PointEntity(endX,endY)
            )
        } else {
            // Without stored points, build them from the normalized edges with the y axis flipped.
            CropEffect(
                srcOriginal.toEntity(),
                startPoint = PointEntity(normalizedLeftX,1f-normalizedRightY),
                endPoint = PointEntity(normalizedRightX,1f-normalizedLeftY)
            )
        }
    }
}
