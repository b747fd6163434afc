/*
 * Fills a six-photo film template: onCreateView inflates the layout, then the base class reads
 * vLayer2 as the single layer, vParent as the content view and six placeholder image views, each
 * tied to an Area. The views come from Kotlin synthetic lookups on that inflated view, so the
 * other overrides work only after onCreateView has returned it.
 */
package app.templates.filmwhite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_10.*
import org.jalrovan.R

class FilmWhite10Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_10, container, false)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        // (6) * 1 evaluates to 6, the same as the number of items loadItems returns.
        return listOf((6) * 1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // Second values step by about a third (0.0097, 0.3418, 0.6702), while first values
        // alternate near 0.08 and 0.58.
        return listOf(
            TemplateItem(
                Area(0.0773,0.0097,0.352,0.3253),
                view = ivPlaceholder1
            ),
            TemplateItem(
                Area(0.58,0.0067,0.352,0.3253),
                view = ivPlaceholder2
            ),
            TemplateItem(
                Area(0.083,0.3418,0.346,0.3253),
                view = ivPlaceholder3
            ),
            TemplateItem(
                Area(0.5783,0.3358,0.3534,0.3313),
                view = ivPlaceholder4
            ),
            TemplateItem(
                Area(0.0747,0.6702,0.356,0.3253),
                view = ivPlaceholder5
            ),
            TemplateItem(
                Area(0.581,0.6717,0.35,0.319),
                view = ivPlaceholder6
            )
        )
    }

}
