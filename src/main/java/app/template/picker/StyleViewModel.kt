package app.template.picker

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.ui.rx.OneShot
import org.jalrovan.R

class StyleViewModel : BaseViewModel() {
  val styleEvent = MutableLiveData<OneShot<TemplateStyle>>()
  @JvmField val selectedStyle = MutableLiveData(TemplateStyle.FILM_BLACK)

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
    // The highlight moves to the chosen tab; the picker loads that style's thumbnails.
    selectedStyle.value = style
    styleEvent.value = OneShot(style)
  }
}
