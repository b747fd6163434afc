/*
 * Builds a one-placeholder template screen. The layout inflated in onCreateView supplies the
 * content view, one layer paired with 1, and one TemplateImageView item for the base class to work
 * with.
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

class TemplateLine11Fragment : BaseTemplateFragment() {

  override fun getLayers() = singletonList(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  /**
   * The view?. call returns an item with a null view, instead of throwing, if it is called before
   * onCreateView or after the view is destroyed.
   */
  override fun loadItems() = singletonList(TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)))

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      inflater.inflate(R.layout.fragment_templates_line_11, container, false)

  /**
   * No ratio-specific change is made after the base step.
   */
  override fun applyBackground(index: Int, ratio: AspectRatio) {
    super.applyBackground(index, ratio)
  }
}
