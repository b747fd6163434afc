/*
 * Persists a subtitles adjustment in Realm, storing text and styling values directly, the canvas
 * size as a nested SizeRealm, and the font enums by constant name.
 */
package org.jalrovan.data.gallery.datasource

import app.core.domain.entity.SubtitlesAdjustment
import app.core.ui.editor.subtitles.FontColor
import app.core.ui.editor.subtitles.FontType
import io.realm.RealmObject

open class SubtitlesAdjustmentsRealm(
  entity: SubtitlesAdjustment = SubtitlesAdjustment()
) : RealmObject() {

  var type: String = entity.type.name
  var text: String = entity.text
  var blur: Float = entity.blur
  var fontType: String = entity.fontType.name
  var fontSize: Float = entity.fontSize
  var fontColor: String = entity.fontColor.name
  var outline: Float = entity.outline
  var position: Float = entity.position
  var canvasSize: SizeRealm = SizeRealm(entity.canvasSize)
  var previewWidth: Int = entity.previewWidth

  /**
   * Font names are turned back with valueOf, so a stored string matching no FontType or FontColor
   * constant throws IllegalArgumentException; the type name is not read.
   */
  fun toEntity(): SubtitlesAdjustment {
    return SubtitlesAdjustment(
      text,
      blur,
      FontType.valueOf(fontType),
      fontSize,
      FontColor.valueOf(fontColor),
      outline,
      position,
      canvasSize.toEntity(),
      previewWidth
    )
  }
}
