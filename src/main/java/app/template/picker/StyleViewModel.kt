package app.template.picker

import android.view.View
import app.ui.base.BaseViewModel
import app.ui.rx.OneShot
import org.jalrovan.R
import p.p.q_2

class StyleViewModel : BaseViewModel() {
  val styleEvent = q_2<OneShot<TemplateStyle>>()
  val selectedStyle = q_2<TemplateStyle>().apply { b(TemplateStyle.FILM_BLACK) }

  fun selectStyle(view: View) {
    // Any view id not listed here falls back to FLORAL rather than failing.
    val style =
      when (view.id) {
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
    // Only styleEvent is written here; selectedStyle is left unchanged.
    styleEvent.b(OneShot(style))
  }
}
