/*
 * Fills a three-photo film template by giving the base class vLayer2 as its one layer, vParent as
 * the content view and three placeholder views with their Areas, all resolved from the layout that
 * onCreateView inflates.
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
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_11.*
import org.jalrovan.R

class FilmWhite11Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_11, container, false)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf((3) * 1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // Items 1 and 3 have near-equal last two values (0.4054/0.213 and 0.4048/0.2125), and item
        // 2 sits between them with second value 0.357.
        return listOf(
            TemplateItem(
                Area(0.296,0.0585,0.4054,0.213),
                view = ivPlaceholder1
            ),
            TemplateItem(
                Area(0.3573,0.357,0.33,0.293),
                view = ivPlaceholder2
            ),
            TemplateItem(
                Area(0.2973,0.7,0.4048,0.2125),
                view = ivPlaceholder3
            )
        )
    }

}
