package app.gallery.edit.defaults

import app.effect.model.EffectType
import app.filter.vintage.FontType
import app.filter.vintage.SubtitleColor

object TweakDefaults {

     val defaultFont = FontType.FONT_1
     val defaultColor = SubtitleColor.COLOR_1

     // Default intensity per tweak type, keyed by the declaration order of EffectType
     fun intensityFor(type: EffectType): Int = when (type.ordinal) {
        // Matches ordinals: reordering EffectType changes results, and ordinals above 12 throw.
        0, 1, 2, 3, 4, 6, 9 -> 50

        5, 7, 8, 10, 11, 12 -> 0

        else -> throw NoWhenBranchMatchedException()
    }
}
