/*
 * Pairs a title with a list of thumbnails. categoryOf builds a new category object for a style on
 * every call, and TemplatesFragment2 fills its grid from it.
 */
package app.template.picker

/**
 * One style of the picker: its title and its thumbnails in the order the grid shows them.
 */
open class TemplateCategory(name: String, val items: List<TemplateItem>) {
    /**
     * The title is the constructor's name as given.
     */
    val title = name
}

/** The thumbnails of a style. The when is exhaustive over TemplateStyle, so a new style needs a branch here. */
fun categoryOf(style: TemplateStyle): TemplateCategory = when (style) {
    TemplateStyle.FILM_BLACK -> FilmBlackTemplates()
    TemplateStyle.FILM_WHITE -> FilmWhiteTemplates()
    TemplateStyle.EDITORIAL -> EditorialTemplates()
    TemplateStyle.FLORAL -> FloralTemplates()
    TemplateStyle.HYPERVISUAL -> HypervisualTemplates()
    TemplateStyle.CYBER -> CyberTemplates()
    TemplateStyle.ZINE -> ZineTemplates()
    TemplateStyle.LINE -> LineTemplates()
    TemplateStyle.CLEAN -> CleanTemplates()
}
