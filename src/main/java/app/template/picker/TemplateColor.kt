/*
 * Wraps a color resource id, which the adapters resolve with getColorRes.
 */
package app.template.picker

data class TemplateColor(val resId: Int)
