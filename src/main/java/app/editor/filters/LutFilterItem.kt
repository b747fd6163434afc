package app.editor.filters

import android.graphics.Bitmap
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset

/**
 * FilterItem takes visible before enabled; both are Boolean, so swapping them compiles unnoticed.
 */
class LutFilterItem(
    val type: LutPreset,
    name: String,
    enabled: Boolean,
    val iconRes: Int,
    val largeLutIcon: Int?,
    val smallLutIcon: Int?,
    var bitmap: Bitmap? = null,
    visible: Boolean = false,
    var settings: LutAdjustment = LutAdjustment(type)
) : FilterItem(name, visible, enabled)
