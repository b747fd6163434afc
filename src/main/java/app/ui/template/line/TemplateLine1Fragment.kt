/*
 * Builds a two-placeholder template screen whose placeholder sizes and frame images change with
 * the aspect ratio. onCreateView inflates the layout, and the base class reads two numbered
 * layers, the content view and two items from it. applyBackground runs the base step first and
 * then resizes both placeholders. For 4:5 it shows ivView1 with its own artwork; for any other
 * ratio it hides ivView1 and sets only ivView2.
 */
package app.ui.template.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import app.utils.updateSize
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplateLine1Fragment : BaseTemplateFragment() {

  override fun getLayers() = listOf(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2), 3 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer4))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  override fun loadItems() = listOf(
    TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)),
    TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder2)),
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(R.layout.fragment_templates_line_1, container, false)

  // Placeholder bounds and frame artwork depend on the aspect ratio
  override fun applyBackground(index: Int, ratio: AspectRatio) {
    super.applyBackground(index, ratio)
    if (ratio == AspectRatio.RATIO_4_5) {
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSize(0.7f, 0.84444f, 0.835f, 0.955f)
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSize(0.4444f, 0.23555f, 1.388f, 1.655f)
      // Visibility is restored here because the other branch sets ivView1 to GONE. Without this
      // line, switching back to 4:5 after another ratio would leave the frame hidden.
      requireView().findViewById<ImageView>(ViewIds.ivView1).visibility = View.VISIBLE
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_1_0_45)
      requireView().findViewById<ImageView>(ViewIds.ivView2).setImageResource(R.drawable.line_1_1_45)
    } else {
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSize(0.8f, 0.67916f, 0.9f, 0.739f)
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSize(0.6026f, 0.22488f, 1.31f, 1.695f)
      requireView().findViewById<ImageView>(ViewIds.ivView2).setImageResource(R.drawable.line_1_2)
      // GONE rather than INVISIBLE, so ivView1 also takes no layout space. Its drawable is left
      // unchanged because it is not shown.
      requireView().findViewById<ImageView>(ViewIds.ivView1).visibility = View.GONE
    }
  }
}
