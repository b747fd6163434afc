/*
 * Gives the template base a five-slot editorial grid: the inflated XML, its root, a single layout
 * keyed 5 and the photo placeholders. Read as left, top, width and height, every slot is 0.468 by
 * 0.3171, set in columns at 0.0213 and 0.5107. The right edge, 0.5107 + 0.468 = 0.9787, mirrors
 * the 0.0213 left margin.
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
import kotlinx.android.synthetic.main.fragment_templates_editorial_6.*
import org.jalrovan.R

class EditorialTemplate6Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            5 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

    /**
     * Rows start at 0.012, 0.342 and 0.672, each 0.0129 below the previous slot's bottom (0.012 +
     * 0.3171 = 0.3291). The right column has no placeholder in the middle row.
     */
    override fun loadItems() = listOf(
            TemplateItem(
                view = ivPlaceholder1,
                area = Area(
                    0.0213,
                    0.0120,
                    0.4680,
                    0.3171
                )
            ),
            TemplateItem(
                view = ivPlaceholder2,
                area = Area(
                    0.5107,
                    0.0120,
                    0.4680,
                    0.3171
                )
            ),
            TemplateItem(
                view = ivPlaceholder3,
                area = Area(
                    0.0213,
                    0.3420,
                    0.4680,
                    0.3171
                )
            ),
            TemplateItem(
                view = ivPlaceholder4,
                area = Area(
                    0.0213,
                    0.6720,
                    0.4680,
                    0.3171
                )
            ),
            TemplateItem(
                view = ivPlaceholder5,
                area = Area(
                    0.5107,
                    0.6720,
                    0.4680,
                    0.3171
                )
            ),
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the view itself, so attachToRoot is false.
        return inflater.inflate(R.layout.fragment_templates_editorial_6, container, false)
    }
}
