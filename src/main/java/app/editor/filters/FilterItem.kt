package app.editor.filters

/**
 * name is fixed, while selection and visibility can change after construction.
 */
abstract class FilterItem(
    val name: String,
    isSelected: Boolean,
    visibility: Boolean
) {
    var isSelected = isSelected
    var isVisible = visibility
}
