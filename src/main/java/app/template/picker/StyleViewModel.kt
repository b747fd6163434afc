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
    val style = styleOfTab(view.id)
    // The highlight moves to the chosen tab; the picker loads that style's thumbnails.
    selectedStyle.value = style
    styleEvent.value = OneShot(style)
  }
}
