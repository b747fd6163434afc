package org.jalrovan.data.gallery.source.persistence

import app.adjustments.OffsetVector
import io.realm.RealmObject

/**
 * The default zero vector gives Realm its no-argument constructor.
 */
open class Super8AdjustmentsRealm(
    entity: OffsetVector = OffsetVector(0f, 0f)
) : RealmObject() {

    // ── Backing fields (1:1 with OffsetVector properties) ────────────────
    var overlapRatio: Float  // → offsetX
    var edgeThickness : Float  // → offsetY

    init {
        // overlapRatio and edgeThickness hold offsetX and offsetY; toEntity must keep this
        // pairing.
        overlapRatio = entity.offsetX
        edgeThickness = entity.offsetY
    }

    /** Reconstruct an [OffsetVector] from stored values. */
    fun toEntity(): OffsetVector = OffsetVector(
        offsetX = overlapRatio,
        offsetY = edgeThickness
    )
}
