/*
 * Gives the template base a five-placeholder editorial layout: its inflated XML, its root view, a
 * single layout keyed 5, and the photo slots with their fractional areas. Read as left, top, width
 * and height, the slots form two columns of width 0.4893. The right column starts at 0.5107 and
 * ends exactly at 1.0, which leaves a 0.0214 gutter.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_4.*
import org.jalrovan.R

class EditorialTemplate4Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            5 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

    /**
     * In the left column, 0.1252 + 0.3673 = 0.4925 and the next slot starts at 0.5045, a 0.012
     * gap. The right column stacks three slots that end at 0.4369, 0.652 and 0.8715.
     */
    override fun loadItems() = listOf(
            TemplateItem(
                view = ivPlaceholder1,
                area = Area(
                    0.0,
                    0.1252,
                    0.4893,
                    0.3673
                )
            ),
            TemplateItem(
                view = ivPlaceholder2,
                area = Area(
                    0.0,
                    0.5045,
                    0.4893,
                    0.3673
                )
            ),
            TemplateItem(
                view = ivPlaceholder3,
                area = Area(
                    0.5107,
                    0.2293,
                    0.4893,
                    0.2076
                )
            ),
            TemplateItem(
                view = ivPlaceholder4,
                area = Area(
                    0.5107,
                    0.4500,
                    0.4893,
                    0.2020
                )
            ),
            TemplateItem(
                view = ivPlaceholder5,
                area = Area(
                    0.5107,
                    0.6639,
                    0.4893,
                    0.2076
                )
            ),
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the view, so attachToRoot stays false.
        return inflater.inflate(R.layout.fragment_templates_editorial_4, container, false)
    }
}
