/*
 * Sets up a photo template with two placeholders that share the same first and third Area values,
 * 0.1093 and 0.8347. The views come from the layout inflated in onCreateView through requireView.
 * One layer at index 2 and a full-size overlay drawable at index 3 complete the template.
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

class FilmWhite6Fragment : BaseTemplateFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_templates_filmwhite_6, container, false)

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> =
        buildList {
            add(Pair(2, requireView().findViewById(ViewIds.vLayer2)))
        }

    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.1093, 0.0, 0.8347, 0.8996),
                view = requireView().findViewById(ViewIds.ivPlaceholder1),
            ),
            TemplateItem(
                area = Area(0.1093, 0.9385, 0.8347, 0.0615),
                view = requireView().findViewById(ViewIds.ivPlaceholder2),
            ),
        )

    override fun onLayoutReady() {
        addScreenBlend(
            parent = requireView().findViewById(ViewIds.vLayer3),
            area = Area(0.0, 0.0, 1.0, 1.0),
            drawableId = R.drawable.filmwhite_background_6_1,
            index = 3,
        )
    }
}
