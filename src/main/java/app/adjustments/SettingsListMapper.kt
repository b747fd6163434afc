package app.adjustments

import app.effect.model.GalleryItem
import app.utils.toDomainPreset
import io.reactivex.functions.Function

object SettingsListMapper :
    Function<List<GalleryItemSettingsEntity>, List<GalleryItem>> {
    /**
     * Keeps order and size, and an empty list maps to an empty list.
     */
    override fun apply(list: List<GalleryItemSettingsEntity>): List<GalleryItem> =
        list.map { it.toDomainPreset() }
}
