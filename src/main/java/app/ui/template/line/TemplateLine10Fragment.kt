/*
 * Builds a template screen with one photo placeholder over a frame image. onCreateView inflates
 * the layout, and the base class then reads the content view, one numbered layer and one item from
 * it. applyBackground swaps the frame drawable to match the aspect ratio. The layer and background
 * lookups use requireView, so they must run only while the view exists.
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

class TemplateLine10Fragment : BaseTemplateFragment() {

  override fun getLayers() = singletonList(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  override fun loadItems() = singletonList(TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)))

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      inflater.inflate(R.layout.fragment_templates_line_10, container, false)

  override fun applyBackground(index: Int, ratio: AspectRatio) {
    super.applyBackground(index, ratio)
    // Only RATIO_4_5 gets the line_10_0_45 artwork. Every other ratio falls to the else branch and
    // uses line_10_1.
    if (ratio == AspectRatio.RATIO_4_5) {
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_10_0_45)
    } else {
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_10_1)
    }
  }
}
