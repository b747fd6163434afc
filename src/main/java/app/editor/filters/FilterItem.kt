package app.editor.filters

/**
 * name is fixed, while selection and visibility can change after construction. enabled marks the
 * selected item; isVisible marks an item that is free to use (the lists show no lock on it).
 */
abstract class FilterItem(
    val name: String,
    isSelected: Boolean,
    visibility: Boolean
) {
    var enabled = isSelected
    var isVisible = visibility
}
