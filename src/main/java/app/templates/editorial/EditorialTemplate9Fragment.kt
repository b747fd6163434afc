/*
 * Gives the template base a three-photo editorial layout: its XML, its root, one layout keyed 3,
 * and placeholders with fractional areas. Read as left, top, width and height, a tall left slot
 * sits beside two stacked right slots. All three are 0.468 wide, in columns at 0.0213 and 0.5107.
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
import kotlinx.android.synthetic.main.fragment_templates_editorial_9.*
import org.jalrovan.R

class EditorialTemplate9Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            3 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

    /**
     * The right slots end at 0.012 + 0.3598 = 0.3718 and 0.3838 + 0.3598 = 0.7436, with a 0.012
     * gap between them. The lower one therefore lines up with the left slot's bottom, 0.012 +
     * 0.7316 = 0.7436.
     */
    override fun loadItems() = listOf(
            TemplateItem(
                view = ivPlaceholder1,
                area = Area(
                    0.0213,
                    0.0120,
                    0.4680,
                    0.7316
                )
            ),
            TemplateItem(
                view = ivPlaceholder2,
                area = Area(
                    0.5107,
                    0.0120,
                    0.4680,
                    0.3598
                )
            ),
            TemplateItem(
                view = ivPlaceholder3,
                area = Area(
                    0.5107,
                    0.3838,
                    0.4680,
                    0.3598
                )
            ),
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_9, container, false)
    }
}
