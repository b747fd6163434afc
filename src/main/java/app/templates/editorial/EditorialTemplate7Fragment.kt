/*
 * Gives the template base a single-photo editorial layout with two layouts keyed 1 and 2 and one
 * placeholder. Read as left, top, width and height, the slot runs from 0.072 to 0.928 across, with
 * even side margins, and from 0.1432 to 0.9603 down.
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
import kotlinx.android.synthetic.main.fragment_templates_editorial_7.*
import org.jalrovan.R

class EditorialTemplate7Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to vLayer1,
            2 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems() = listOf(
            TemplateItem(
                view = ivPlaceholder1,
                area = Area(
                    0.0720,
                    0.1432,
                    0.8560,
                    0.8171
                )
            )
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_templates_editorial_7, container, false)
    }
}
