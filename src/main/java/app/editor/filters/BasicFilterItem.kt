/*
 * Pairs a ShimmyType with an icon and a ShimmyEffect built from that type unless one is passed in.
 */
package app.editor.filters

import app.effect.model.ShimmyEffect
import app.effect.model.ShimmyType

class BasicFilterItem(
    val type: ShimmyType,
    val iconRes: Int,
    name: String = "",
    enabled: Boolean = false,
    visible: Boolean = false,
    var settings: ShimmyEffect = ShimmyEffect(type)
) : FilterItem(name, visible, enabled)
