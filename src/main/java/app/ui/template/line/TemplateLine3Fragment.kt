/*
 * Builds a template screen with two TemplateImageView placeholders but a single layer, vLayer2,
 * paired with 2 rather than the 1 used by the one-layer screens in this package.
 */
package app.ui.template.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import app.utils.singletonList
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplateLine3Fragment : BaseTemplateFragment() {

  override fun getLayers() = singletonList(2 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  /**
   * Items follow the order ivPlaceholder1 then ivPlaceholder2. Both use view?., so they hold null
   * views when no view exists.
   */
  override fun loadItems() = listOf(
    TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)),
    TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder2)),
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      inflater.inflate(R.layout.fragment_templates_line_3, container, false)

  /**
   * No ratio-specific change is made after the base step.
   */
  override fun applyBackground(index: Int, ratio: AspectRatio) {
    super.applyBackground(index, ratio)
  }
}
