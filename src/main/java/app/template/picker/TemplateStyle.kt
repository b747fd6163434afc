/*
 * Lists the nine template styles and maps a picker tab's view id to one of them;
 * StyleViewModel.selectStyle calls this mapping when a tab is tapped.
 */
package app.template.picker

import org.jalrovan.R

enum class TemplateStyle {
  FLORAL,
  HYPERVISUAL,
  EDITORIAL,
  CLEAN,
  FILM_BLACK,
  FILM_WHITE,
  CYBER,
  ZINE,
  LINE,
}

/** The style of a picker tab, by the tab's view id. */
fun styleOfTab(viewId: Int): TemplateStyle = when (viewId) {
  // Any id not listed here falls back to FLORAL.
  R.id.tvClean -> TemplateStyle.CLEAN
  R.id.tvCyber -> TemplateStyle.CYBER
  R.id.tvEditorial -> TemplateStyle.EDITORIAL
  R.id.tvFilmBlack -> TemplateStyle.FILM_BLACK
  R.id.tvFilmWhite -> TemplateStyle.FILM_WHITE
  R.id.tvFloral -> TemplateStyle.FLORAL
  R.id.tvHypervisual -> TemplateStyle.HYPERVISUAL
  R.id.tvLine -> TemplateStyle.LINE
  R.id.tvZine -> TemplateStyle.ZINE
  else -> TemplateStyle.FLORAL
}
