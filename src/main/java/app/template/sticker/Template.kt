package app.template.sticker

import app.template.picker.TemplateType

/**
 * As a data class, two templates are equal exactly when their TemplateType is equal.
 */
data class Template(val type: TemplateType) {
}
