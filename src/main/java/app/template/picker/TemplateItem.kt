package app.template.picker

/**
 * A thumbnail of the picker: the template it opens, its picture, and whether it is free (visible)
 * for a user who has not subscribed.
 */
data class TemplateItem(val type: TemplateType, val iconRes: Int, val visible: Boolean = false)
