package app.adjustments

import app.effect.model.GalleryItem
import app.utils.toDomainPreset
import io.reactivex.functions.Function

object SettingsMapper :
    Function<GalleryItemSettingsEntity, GalleryItem> {
    override fun apply(param: GalleryItemSettingsEntity): GalleryItem = param.toDomainPreset()
}
