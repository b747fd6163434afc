/*
 * Supplies a two-slot line template to the shared template fragment base. It inflates its layout,
 * offers vParent as the content view, offers vLayer2 as its one layer under the key 2, and offers
 * two placeholder items in order. On a background change it also swaps a decorative image and
 * resizes both placeholders, with one set of values for the 4:5 ratio and another for every other
 * ratio.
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

class Line6Fragment : BaseTemplateFragment() {

    /**
     * requireView() throws if the fragment has no view, so this lookup and the others may run only
     * between onCreateView and the view's destruction.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        2 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2)
    )

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder1)),
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder2)),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_line_6, container, false)
    }

    override fun applyBackground(resId: Int, ratio: AspectRatio) {
        super.applyBackground(resId, ratio)
        // Every ratio other than RATIO_4_5 takes the else branch. There placeholder1's second
        // factor drops from 0.843 to 0.764, while placeholder2's grows from 0.08 to 0.184.
        if (ratio == AspectRatio.RATIO_4_5) {
            requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_6_0_45)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSize(0.925f, 0.843f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSize(0.93f, 0.08f)
        } else {
            requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_6_1)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSize(0.925f, 0.764f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSize(0.93f, 0.184f)
        }
    }
}
