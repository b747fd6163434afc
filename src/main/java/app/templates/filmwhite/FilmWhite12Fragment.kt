/*
 * Fills a one-photo film template whose only placeholder uses the full Area, with vLayer2 as the
 * layer and vParent as the content view handed to the base class.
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
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_12.*
import org.jalrovan.R

class FilmWhite12Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_12, container, false)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        // (1) * 1 evaluates to 1, matching the single item.
        return listOf((1) * 1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // Area(0.0,0.0,1.0,1.0) uses the full 0-to-1 range in all four values.
        return listOf(
            TemplateItem(
                Area(0.0,0.0,1.0,1.0),
                view = ivPlaceholder1
            )
        )
    }

}
