/*
 * Builds a two-slot template with one extra layer from fragment_templates_clean_12.
 * applyBackground passes the color to the base class and also paints vColor1 so it matches.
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
import kotlinx.android.synthetic.main.fragment_templates_clean_12.*
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Clean12Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(Pair(1, vLayer2 as ConstraintLayout))

    override fun getContentView(): ViewGroup = vParent

    /**
     * For the first Area, the first and third values add to 1.0 (0.168 + 0.832). For the second
     * Area, the second and fourth values also add to 1.0 (0.652 + 0.348). The first Area's
     * second-value range, 0.0 to 0.834, overlaps the second's, which starts at 0.652.
     */
    override fun loadItems(): List<TemplateItem> =
            listOf(
                TemplateItem(Area(0.168, 0.0, 0.832, 0.834), view = ivPlaceholder1 as TemplateImageView),
                TemplateItem(Area(0.0, 0.652, 0.611, 0.348), view = ivPlaceholder2 as TemplateImageView)
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_templates_clean_12, container, false)

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        vColor1.setBackgroundColor(color)
    }
}
