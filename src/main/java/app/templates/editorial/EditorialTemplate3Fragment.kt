/*
 * Supplies one editorial layout to the shared template base. It inflates its own XML and returns
 * the root view, two layouts keyed 1 and 2, and three photo placeholders, each paired with a
 * fractional Area. Read as left, top, width and height, the first area runs from 0.024 to 0.976
 * across, an even 0.024 margin on each side, and from 0.2031 to 0.7968 down. It also recolors two
 * extra views whenever the base applies a background.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_3.*
import org.jalrovan.R

class EditorialTemplate3Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to vLayer2,
            2 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

    /**
     * Reads the synthetic views, so the base calls it only while the fragment's view exists.
     */
    override fun loadItems() = listOf(
            TemplateItem(
                view = ivPlaceholder1,
                area = Area(
                    0.024,
                    0.2031,
                    0.952,
                    0.5937
                )
            ),
            TemplateItem(
                view = ivPlaceholder2,
                area = Area(
                    0.4787,
                    0.0457,
                    0.4667,
                    0.2024
                )
            ),
            TemplateItem(
                view = ivPlaceholder3,
                area = Area(
                    0.0547,
                    0.75,
                    0.4667,
                    0.2024
                )
            ),
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view; the
        // container only supplies layout params.
        return inflater.inflate(R.layout.fragment_templates_editorial_3, container, false)
    }

    override fun applyBackground(background: Int, ratio: AspectRatio) {
        // The base's handling runs first, and only then are the two extra views painted to match
        // it.
        super.applyBackground(background, ratio)
        vColor1.setBackgroundColor(background)
        vColor2.setBackgroundColor(background)
    }
}
