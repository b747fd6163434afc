/*
 * Builds a two-slot template with one extra layer from fragment_templates_clean_13.
 * applyBackground first defers to the base class, then sets padding factors on the first image
 * placeholder.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_13.*
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Clean13Fragment: BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(Pair(1, vLayer2 as ConstraintLayout))

    override fun getContentView(): ViewGroup = vParent

    /**
     * The first Area spans 0.0 to 0.5 on its second value at a full 1.0 on its third. The second
     * runs from 0.0585 to 0.9415 (0.0585 + 0.883) and from 0.186 to 0.969 (0.186 + 0.783), so the
     * two overlap between 0.186 and 0.5.
     */
    override fun loadItems(): List<TemplateItem> =
            listOf(
                TemplateItem(Area(0.0, 0.0, 1.0, 0.5),
                    view = ivPlaceholder1 as TemplateImageView),
                TemplateItem(Area(0.0585, 0.186, 0.883, 0.783),
                    view = ivPlaceholder2 as TemplateImageView)
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_templates_clean_13, container, false)

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // The factors are written on every applyBackground call, after super. Any value the base
        // class gave these two factors is therefore overwritten.
        val widgetPh1 = ivPlaceholder1 as TemplateImageView
        widgetPh1.paddingBottomFactor = 0.7f
        widgetPh1.paddingTopFactor = 0.05f
    }
}
