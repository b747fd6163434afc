/*
 * Persists a ViewportOverlay in Realm and nests its source and preview sizes as SizeRealm objects.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.ViewportOverlay
import io.realm.RealmObject

open class StraightenAdjustmentsRealm(entity: ViewportOverlay = ViewportOverlay()) : RealmObject() {
    var type = entity.type.name
    /**
     * Each viewport is copied into its own SizeRealm, so toEntity converts both back through
     * SizeRealm.toEntity.
     */
    var viewportSrc = SizeRealm(entity.viewportSrc)
    var viewportPreview = SizeRealm(entity.viewportPreview)
    var intensity = entity.zIndex
    fun toEntity(): ViewportOverlay {
        return ViewportOverlay(
            zIndex = intensity,
            viewportSrc = viewportSrc.toEntity(),
            viewportPreview = viewportPreview.toEntity()
        )
    }
}
