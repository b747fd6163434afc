/*
 * Sets up a photo template with three placeholders. The first takes the whole 0-to-1 Area, and the
 * other two carry rotations of opposite sign, -3.5 and 1.2. Two layers are returned, and the first
 * placeholder's padding is tuned after the base applyBackground. onLayoutReady adds a full-size
 * overlay drawable under vLayer6 at index 5, and all views come from the layout inflated in
 * onCreateView through requireView.
 */
package app.templates.filmwhite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class FilmWhite9Fragment : BaseTemplateFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_templates_filmwhite_9, container, false)

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> =
        buildList {
            // buildList keeps insertion order, so the layer at index 1 comes before the layer at
            // index 3 in the returned list.
            add(Pair(1, requireView().findViewById(ViewIds.vLayer2)))
            add(Pair(3, requireView().findViewById(ViewIds.vLayer4)))
        }

    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.0, 0.0, 1.0, 1.0),
                view = requireView().findViewById(ViewIds.ivPlaceholder1),
            ),
            TemplateItem(
                area = Area(0.1927, 0.3131, 0.4650, 0.4135),
                rotation = -3.5,
                view = requireView().findViewById(ViewIds.ivPlaceholder2),
            ),
            TemplateItem(
                area = Area(0.3047, 0.2896, 0.4550, 0.4085),
                rotation = 1.2,
                view = requireView().findViewById(ViewIds.ivPlaceholder3),
            ),
        )

    override fun applyBackground(
        index: Int,
        ratio: AspectRatio,
    ) {
        super.applyBackground(index, ratio)

        val ivPlaceholder1 = requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)
        // The bottom factor 0.8 and top factor 0.1 total 0.9, the same sum as FilmWhite4's 0.85 +
        // 0.05 but split differently.
        ivPlaceholder1.paddingBottomFactor = 0.8f
        ivPlaceholder1.paddingTopFactor = 0.1f
    }

    override fun onLayoutReady() {
        addScreenBlend(
            parent = requireView().findViewById(ViewIds.vLayer6),
            area = Area(0.0, 0.0, 1.0, 1.0),
            drawableId = R.drawable.filmwhite_background_9_1,
            index = 5,
        )
    }
}
