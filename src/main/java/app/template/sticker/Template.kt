package app.template.sticker

import app.template.picker.StickerType

/**
 * As a data class, two templates are equal exactly when their StickerType is equal.
 */
data class Template(val type: StickerType) {
}
