package app.template.picker

/**
 * StyleViewModel maps each entry to one view id, and unknown ids fall back to FLORAL.
 */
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
