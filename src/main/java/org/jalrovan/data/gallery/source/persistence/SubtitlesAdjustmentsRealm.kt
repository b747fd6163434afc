/*
 * Persists a subtitles overlay as a Realm object. The constructor copies each SubtitlesOverlay
 * property into a flat field, storing enums by constant name and the canvas size as a nested
 * SizeRealm. toEntity rebuilds an overlay from those fields.
 */
package org.jalrovan.data.gallery.source.persistence

import app.adjustments.SubtitlesOverlay
import app.filter.vintage.FontType
import app.filter.vintage.SubtitleColor
import io.realm.RealmObject

/**
 * The default argument gives a no-argument constructor, which Realm uses when it creates instances
 * itself; such rows start from a default SubtitlesOverlay.
 */
open class SubtitlesAdjustmentsRealm(
    entity: SubtitlesOverlay = SubtitlesOverlay()
) : RealmObject() {

    // ── Backing fields (1:1 with SubtitlesOverlay properties) ────────────────
    var type          : String       // → type
    var text          : String       // → text
    var blur          : Float        // → rotation
    var fontType      : String       // → fontType.name
    var fontSize      : Float        // → fontSize
    var fontColor     : String       // → fontColor.name
    var outline       : Float        // → lineSpacing
    var position      : Float        // → letterSpacing
    var canvasSize    : SizeRealm    // → canvasSize
    var previewWidth  : Int          // → canvasWidth

    init {
        type = entity.type.name
        text = entity.text
        blur = entity.rotation
        // Enums are saved by name, and toEntity's valueOf throws if a saved name matches no
        // constant, so renaming FontType or SubtitleColor constants makes existing rows
        // unreadable.
        fontType = entity.fontType.name
        fontSize = entity.fontSize
        fontColor = entity.fontColor.name
        outline = entity.lineSpacing
        position = entity.letterSpacing
        canvasSize = SizeRealm(entity.canvasSize)
        previewWidth = entity.canvasWidth
    }

    /** Reconstruct a [SubtitlesOverlay] from stored values. */
    fun toEntity(): SubtitlesOverlay = SubtitlesOverlay(
        text         = text,
        rotation      = blur,
        fontType     = FontType.valueOf(fontType),
        fontSize     = fontSize,
        fontColor    = SubtitleColor.valueOf(fontColor),
        lineSpacing  = outline,
        letterSpacing= position,
        canvasSize   = canvasSize.toEntity(),
        canvasWidth  = previewWidth
    )
}
