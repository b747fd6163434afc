/*
 * Gives the template base a five-placeholder editorial layout over a black default background,
 * which the base receives through getDefaultBackgroundColor. The placeholder areas use the same
 * numbers as EditorialTemplate4Fragment, so both templates place their photos identically and
 * differ only in their XML and default color. Each slot is a synthetic view from
 * fragment_templates_editorial_5 paired with four fractions. The only layout handed over is
 * vStickers, keyed 5.
 */
package app.templates.editorial

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_5.*
import org.jalrovan.R

class EditorialTemplate5Fragment : BaseTemplateFragment() {

    /**
     * Overrides the base's default color. A color later passed to applyBackground goes to the base
     * alone, because this class does not override that method.
     */
    override fun getDefaultBackgroundColor(): Int {
        return Color.BLACK
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            5 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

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
        // attachToRoot is false; the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_templates_editorial_5, container, false)
    }
}
