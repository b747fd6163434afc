/*
 * Sets up a photo template with three placeholders that share their first and third Area values,
 * 0.1307 and 0.7260, and differ only in the other two. Views are found in the layout inflated by
 * onCreateView through requireView, and one layer goes to the base class. applyBackground gives
 * each placeholder its own padding factor after the base call, and there is no overlay drawable.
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

class FilmWhite7Fragment : BaseTemplateFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_templates_filmwhite_7, container, false)

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> =
        buildList {
            add(Pair(1, requireView().findViewById(ViewIds.vLayer2)))
        }

    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.1307, 0.0, 0.7260, 0.3088),
                view = requireView().findViewById(ViewIds.ivPlaceholder1),
            ),
            TemplateItem(
                area = Area(0.1307, 0.3298, 0.7260, 0.4010),
                view = requireView().findViewById(ViewIds.ivPlaceholder2),
            ),
            TemplateItem(
                area = Area(0.1307, 0.7519, 0.7260, 0.2481),
                view = requireView().findViewById(ViewIds.ivPlaceholder3),
            ),
        )

    override fun applyBackground(
        index: Int,
        ratio: AspectRatio,
    ) {
        // This runs first, so the three setPaddingFactor calls below are the final writes.
        super.applyBackground(index, ratio)

        val ivPlaceholder1 = requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)
        ivPlaceholder1.setPaddingFactor(0.33f)

        val ivPlaceholder2 = requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder2)
        ivPlaceholder2.setPaddingFactor(0.37f)

        val ivPlaceholder3 = requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder3)
        ivPlaceholder3.setPaddingFactor(0.28f)
    }
}
