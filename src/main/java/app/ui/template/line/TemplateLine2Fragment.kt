/*
 * Builds a template screen with one photo placeholder and one frame image. onCreateView inflates
 * the layout, and the base class reads the content view, one numbered layer and one item from it.
 * applyBackground picks the frame drawable by aspect ratio after the base step.
 */
package app.ui.template.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import app.utils.singletonList
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplateLine2Fragment : BaseTemplateFragment() {

  override fun getLayers() = singletonList(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  /**
   * view?. leaves the item's view null, instead of throwing, when there is no view yet.
   */
  override fun loadItems() = singletonList(TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)))

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      inflater.inflate(R.layout.fragment_templates_line_2, container, false)

  override fun applyBackground(index: Int, ratio: AspectRatio) {
    super.applyBackground(index, ratio)
    // Any ratio other than RATIO_4_5 uses line_2_1.
    if (ratio == AspectRatio.RATIO_4_5) {
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_2_0_45)
    } else {
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_2_1)
    }
  }
}
