/*
 * Builds a two-placeholder template screen whose layout is tuned to each aspect ratio. The
 * inflated view supplies two layers, each paired with a number, and two TemplateImageView items in
 * the order ivPlaceholder1 then ivPlaceholder2. applyBackground runs the base behaviour first. It
 * then resizes both placeholders with updateSize and swaps both frame drawables, so the
 * placeholder bounds and the artwork always change together for the chosen ratio.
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
import app.utils.updateSize
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class TemplateLine12Fragment : BaseTemplateFragment() {

  /**
   * requireView throws IllegalStateException when no view exists yet, so layers may be requested
   * only after onCreateView has run.
   */
  override fun getLayers() = listOf(1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2), 3 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer4))

  override fun getContentView(): ViewGroup? = view?.findViewById<ConstraintLayout>(ViewIds.vParent)

  override fun loadItems() = listOf(
    TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)),
    TemplateItem(view = view?.findViewById<TemplateImageView>(ViewIds.ivPlaceholder2)),
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(R.layout.fragment_templates_line_12, container, false)

  // Placeholder bounds and frame artwork depend on the aspect ratio
  override fun applyBackground(index: Int, ratio: AspectRatio) {
    super.applyBackground(index, ratio)
    // Only RATIO_4_5 takes this branch. Any other ratio gets the else sizes and the drawables
    // without the _45 suffix.
    if (ratio == AspectRatio.RATIO_4_5) {
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSize(0.977778f, 0.895556f, 1f, 0.905f)
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSize(0.469444f, 0.566667f, 1.38f, 1.348f)
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_12_0_45)
      requireView().findViewById<ImageView>(ViewIds.ivView2).setImageResource(R.drawable.line_12_2_45)
    } else {
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSize(0.978667f, 0.836582f, 1f, 0.842f)
      requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSize(0.466667f, 0.4003f, 1.378f, 1.503f)
      requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_12_1)
      requireView().findViewById<ImageView>(ViewIds.ivView2).setImageResource(R.drawable.line_12_3)
    }
  }
}
