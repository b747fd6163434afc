/*
 * Supplies a four-slot line template. It inflates its layout, exposes vParent as the content view,
 * offers vLayer2 under the key 4 as its layer, and offers four placeholder items in slot order. On
 * each background change it first runs the base handling. It then picks a ratio-specific
 * decorative drawable and resizes all four placeholders, passing extra bias arguments for the
 * first two.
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
import app.utils.updateSizeWithBias
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Line8Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        4 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2)
    )

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    /**
     * The list runs from ivPlaceholder1 to ivPlaceholder4, and each call builds fresh TemplateItem
     * objects around the same views.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder1)),
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder2)),
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder3)),
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder4)),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_line_8, container, false)
    }


    override fun applyBackground(resId: Int, ratio: AspectRatio) {
        super.applyBackground(resId, ratio)

        // For 4:5 the first two placeholders share the width factor 0.745 and the third argument
        // 0.12. They differ in height factor (0.405 against 0.535) and in last argument (0 against
        // 1).
        if (ratio == AspectRatio.RATIO_4_5) {
            requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_8_0_45)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSizeWithBias(0.745f, 0.405f, 0.12f, 0f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSizeWithBias(0.745f, 0.535f, 0.12f, 1f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder3).updateSize(0.15f, 0.64f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder4).updateSize(0.15f, 0.3f)
        } else {
            // Any other ratio raises that third argument to 0.22 and sets placeholder2's last
            // argument to 0.94. It also narrows placeholders 3 and 4 from 0.15 to 0.128.
            requireView().findViewById<ImageView>(ViewIds.ivView1).setImageResource(R.drawable.line_8_1)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1).updateSizeWithBias(0.745f,0.3751f, 0.22f, 0f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2).updateSizeWithBias(0.745f,  0.555f, 0.22f, 0.94f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder3).updateSize(0.128f, 0.5415f)
            requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder4).updateSize(0.128f, 0.4184f)
        }
    }

}
