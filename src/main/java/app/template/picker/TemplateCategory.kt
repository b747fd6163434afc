package app.template.picker

/**
 * One style of the picker: its title and its thumbnails in the order the grid shows them.
 */
open class TemplateCategory(name: String, val items: List<TemplateItem>) {
    val title = name
}
