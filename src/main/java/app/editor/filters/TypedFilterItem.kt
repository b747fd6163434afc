/*
 * Holds one dust filter entry: its dust type, optional position and replaceable settings, built
 * from that type by default.
 */
package app.editor.filters

import app.effect.model.DustEffect
import app.effect.model.DustType

class TypedFilterItem(
    val type: DustType,
    name: String,
    enabled: Boolean,
    index: Int?,
    isSelected: Boolean = false,
    settings: DustEffect = DustEffect(type)
) : FilterItem(name, isSelected, enabled) {

    val index: Int? = index

    var settings = settings
}
