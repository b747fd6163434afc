/*
 * Mutable holder for one filter entry; it starts enabled and not selected, with every reference
 * null.
 */
package app.edit.main

import app.editor.filters.FilterItem
import app.effect.model.TypedEffect

class FilterOption {
    var label: String? = null
    var source: FilterItem? = null
    var effect: TypedEffect? = null
    var enabled = true
    var selected = false
}
