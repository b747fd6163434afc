/*
 * Sets up a photo template with a single placeholder, taking every view from the layout inflated
 * in onCreateView through requireView. One layer, one image item and one full-size overlay
 * drawable go to the base class. This template does not adjust the placeholder's padding.
 */
package app.templates.filmwhite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R

class FilmWhite5Fragment : BaseTemplateFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_templates_filmwhite_5, container, false)

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> =
        buildList {
            // Index 1 is paired with vLayer2, while the overlay in onLayoutReady uses index 2 with
            // vLayer3.
            add(Pair(1, requireView().findViewById(ViewIds.vLayer2)))
        }

    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.0545, 0.0230, 0.8910, 0.9540),
                view = requireView().findViewById(ViewIds.ivPlaceholder1),
            ),
        )

    override fun onLayoutReady() {
        addScreenBlend(
            parent = requireView().findViewById(ViewIds.vLayer3),
            area = Area(0.0, 0.0, 1.0, 1.0),
            drawableId = R.drawable.filmwhite_background_5_1,
            index = 2,
        )
    }
}
