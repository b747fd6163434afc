/*
 * Fills a one-photo film template and, when onLayoutReady runs, lays a screen-blended drawable
 * over vLayer3 across the full Area. vLayer2 is the only layer returned, so vLayer3 is reached
 * only through the blend call.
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
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_13.*
import org.jalrovan.R

class FilmWhite13Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_13, container, false)
    }

    override fun onLayoutReady() {
        // The trailing 2 goes to addScreenBlend as is; the Area covers 0 to 1 in all four values.
        addScreenBlend(vLayer3, Area(0.0, 0.0, 1.0, 1.0), R.drawable.filmwhite_background_13_1, 2)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf((1) * 1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                Area(0.039,0.018,0.876,0.961),
                view = ivPlaceholder1
            )
        )
    }

}
