package app.adjustments

import app.utils.toDomainPreset

object SettingsMapper :
    r.a.o.d<GalleryItemSettingsEntity, GalleryItemSettings> {
    override fun a(param: GalleryItemSettingsEntity): GalleryItemSettings = param.toDomainPreset()
}
