/*
 * Builds a one-placeholder template screen from fragment_templates_line_5. It has no
 * applyBackground override, so background changes come only from the base class.
 */
package app.ui.template.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import app.utils.singletonList
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplateLine5Fragment : BaseTemplateFragment() {

  override fun getLayers() = singletonList(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  override fun loadItems() = singletonList(TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)))

  /**
   * attachToRoot is false because the fragment framework attaches the returned view to the
   * container itself.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(R.layout.fragment_templates_line_5, container, false)
}
