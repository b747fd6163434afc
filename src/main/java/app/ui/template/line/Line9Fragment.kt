/*
 * Supplies a one-slot line template with a single placeholder item and vLayer2 as its layer under
 * the key 1. Its only ratio-dependent change is the decorative image, since unlike the sibling
 * templates it resizes no placeholder.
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
import org.jalrovan.R

class Line9Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2)
    )

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder1)),
    )

    /**
     * attachToRoot is false, and the returned view becomes the one that requireView() later
     * returns in the overrides above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_line_9, container, false)
    }


    override fun applyBackground(resId: Int, ratio: AspectRatio) {
        super.applyBackground(resId, ratio)

        // Only RATIO_4_5 gets line_9_0_45 and every other ratio gets line_9_1, set after the base
        // handling has run.
        if (ratio == AspectRatio.RATIO_4_5) {
            requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_9_0_45)
        } else {
            requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_9_1)
        }
    }

}
