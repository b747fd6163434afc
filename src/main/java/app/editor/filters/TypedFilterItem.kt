package app.editor.filters

import app.effect.model.DustEffect
import app.effect.model.DustType

class TypedFilterItem(
    val type: DustType,
    name: String,
    visibility: Boolean,
    value: Int?,
    isSelected: Boolean = false,
    settings: DustEffect = DustEffect(type)
) : FilterItem(name, isSelected, visibility) {

    /**
     * Holds the constructor value and may be null.
     */
    val index: Int? = value

    /**
     * The default DustEffect is built for each item, and it can be replaced later.
     */
    var settings = settings
}
