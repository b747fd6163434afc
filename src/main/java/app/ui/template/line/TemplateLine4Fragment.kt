/*
 * Builds a one-placeholder template screen from fragment_templates_line_4. It does not override
 * applyBackground, so any aspect-ratio handling comes from the base class.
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

class TemplateLine4Fragment : BaseTemplateFragment() {

  /**
   * Because of requireView, this throws if it is called outside the view's lifetime.
   * getContentView and loadItems return null in that case instead.
   */
  override fun getLayers() = singletonList(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  override fun loadItems() = singletonList(TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)))

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(R.layout.fragment_templates_line_4, container, false)
}
