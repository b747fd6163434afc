/*
 * Sets up a photo template screen with two image placeholders. onCreateView inflates the layout,
 * and every other override looks up views in that inflated tree through requireView, which throws
 * if it is called before the view exists or after it is destroyed. loadItems places the
 * placeholders. applyBackground tunes the first placeholder's padding after the base logic, and
 * onLayoutReady adds one overlay drawable under vLayer3.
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

class FilmWhite4Fragment : BaseTemplateFragment() {
    /**
     * attachToRoot is false, so the inflated root is returned unattached and the fragment host
     * adds it to container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_templates_filmwhite_4, container, false)

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> =
        buildList {
            // The index 2 is paired with vLayer4, so the number does not follow the layer's id
            // suffix.
            add(Pair(2, requireView().findViewById(ViewIds.vLayer4)))
        }

    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.0, 0.0, 1.0, 1.0),
                view = requireView().findViewById(ViewIds.ivPlaceholder1),
            ),
            TemplateItem(
                area = Area(0.1213, 0.2361, 0.7587, 0.5277),
                view = requireView().findViewById(ViewIds.ivPlaceholder2),
            ),
        )

    override fun applyBackground(
        index: Int,
        ratio: AspectRatio,
    ) {
        // This runs before the padding writes, so any factors the base call sets on ivPlaceholder1
        // are then replaced by the two values below.
        super.applyBackground(index, ratio)

        val ivPlaceholder1 = requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)
        ivPlaceholder1.paddingBottomFactor = 0.85f
        ivPlaceholder1.paddingTopFactor = 0.05f
    }

    override fun onLayoutReady() {
        addScreenBlend(
            parent = requireView().findViewById(ViewIds.vLayer3),
            area = Area(0.1213, 0.2271, 0.8013, 0.5465),
            drawableId = R.drawable.filmwhite_background_4_1,
            index = 2,
        )
    }
}
