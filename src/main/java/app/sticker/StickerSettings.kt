package app.sticker

/**
 * Base of the settings a sticker is drawn with; StickerTextSettings holds those of a text sticker.
 */
open class StickerSettings
