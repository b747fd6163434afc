/*
 * Places a full-width top slot with a smaller slot overlapping its lower edge. It also extends
 * background painting to one extra view.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_2.*
import org.jalrovan.R

class EditorialFragment2 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * Only ivPlaceholder2 passes the second argument -5.0, and the other item takes TemplateItem's
     * default. Its area starts at x -0.07, past the left edge, and its top 0.7054 overlaps the
     * first slot's bottom at 0.74.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.0000, 0.0000, 1.0000, 0.7400), view = ivPlaceholder1),
        TemplateItem(Area(-0.0700, 0.7054, 0.5240, 0.2946), -5.0, view = ivPlaceholder2),
    )

    override fun getLayers() = listOf(
        1 to vLayer2,
        2 to vStickers,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_2, container, false)

    /**
     * Runs the base handling first, then paints vColor2 with the same color, and ratio is only
     * passed on.
     */
    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)

        vColor2.setBackgroundColor(color)
    }
}
