package app.adjustments

import app.utils.toDomainPreset

object SettingsListMapper :
    r.a.o.d<List<GalleryItemSettingsEntity>, List<GalleryItemSettings>> {
    /**
     * Keeps order and size, and an empty list maps to an empty list.
     */
    override fun a(list: List<GalleryItemSettingsEntity>): List<GalleryItemSettings> =
        list.map { it.toDomainPreset() }
}
