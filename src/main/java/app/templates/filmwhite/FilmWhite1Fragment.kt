/*
 * Fills a two-photo film template: the base class gets vLayer2 as its one layer, vParent as the
 * content view and two placeholder views with their Areas.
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
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_1.*
import org.jalrovan.R

class FilmWhite1Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_1, container, false)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        // (2) * 1 evaluates to 2, matching the two items.
        return listOf((2) * 1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // Both Areas share their first, third and fourth values (0.144, 0.715, 0.254) and differ
        // only in the second, 0.172 versus 0.54.
        return listOf(
            TemplateItem(
                Area(0.144,0.172,0.715,0.254),
                view = ivPlaceholder1
            ),
            TemplateItem(
                Area(0.144,0.54,0.715,0.254),
                view = ivPlaceholder2
            )
        )
    }

}
