/*
 * Scatters five slots of the same size around the frame, each with its own second argument. It
 * paints five extra color views whenever the background is applied and lists vStickers as a layer.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_21.*
import org.jalrovan.R

class EditorialFragment21 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * Several areas pass the frame edges: ivPlaceholder2 starts at y -0.0307, ivPlaceholder3
     * starts at x -0.0773, and ivPlaceholder5 reaches 0.6147 + 0.4640 = 1.0787 on the right.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.0880, -0.0307, 0.4640, 0.3216), 18.0, view = ivPlaceholder2),
        TemplateItem(Area(-0.0773, 0.3238, 0.4640, 0.3216), -6.0, view = ivPlaceholder3),
        TemplateItem(Area(0.0000, 0.6889, 0.4640, 0.3216), 5.0, view = ivPlaceholder4),
        TemplateItem(Area(0.6147, 0.0795, 0.4640, 0.3216), 5.0, view = ivPlaceholder5),
        TemplateItem(Area(0.5680, 0.6244, 0.4640, 0.3216), -5.0, view = ivPlaceholder6),
    )

    override fun getLayers() = listOf(
        5 to vStickers,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_21, container, false)

    /**
     * Calls the base first, then gives vColor1 through vColor5 the same color, and ratio is only
     * passed on.
     */
    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)

        vColor1.setBackgroundColor(color)
        vColor2.setBackgroundColor(color)
        vColor3.setBackgroundColor(color)
        vColor4.setBackgroundColor(color)
        vColor5.setBackgroundColor(color)
    }
}
