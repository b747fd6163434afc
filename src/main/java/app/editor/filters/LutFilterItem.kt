package app.editor.filters

import android.graphics.Bitmap
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset

/**
 * FilterItem takes the selection before the free flag: the catalog's enabled argument lands in
 * FilterItem.isVisible (free to use) and visible in FilterItem.enabled (selected).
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
