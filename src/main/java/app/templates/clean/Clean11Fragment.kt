/*
 * Builds a three-slot template over one extra layer from fragment_templates_clean_11. The base
 * class gets vParent as content, one layer and three image placeholders. applyBackground also
 * paints two extra color views with the color it passes to the base class.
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
import kotlinx.android.synthetic.main.fragment_templates_clean_11.*
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Clean11Fragment : BaseTemplateFragment() {

    /**
     * The only layer entry pairs 1 with vLayer2. The cast throws if the layout declares vLayer2 as
     * a type other than ConstraintLayout.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(Pair(1, vLayer2 as ConstraintLayout))

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems(): List<TemplateItem> =
            listOf(
                TemplateItem(Area(0.333, 0.1665, 0.667, 0.667), view = ivPlaceholder1 as TemplateImageView),
                TemplateItem(Area(0.0, 0.0, 0.432, 0.402), view = ivPlaceholder2 as TemplateImageView),
                TemplateItem(Area(0.0, 0.598, 0.432, 0.402), view = ivPlaceholder3 as TemplateImageView)
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_templates_clean_11, container, false)

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        // super runs first, then vColor1 and vColor2 get the same color as the background so they
        // match it.
        vColor1.setBackgroundColor(color)
        vColor2.setBackgroundColor(color)
    }
}
