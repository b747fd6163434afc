/*
 * Fills a one-photo film template: the base class takes vLayer2 as its layer, vParent as its
 * content view and ivPlaceholder1 with an inset Area.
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
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_3.*
import org.jalrovan.R

class FilmWhite3Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_3, container, false)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf((1) * 1 to vLayer2)
    }

    override fun getContentView(): ViewGroup? {
        // Synthetic lookups go through the fragment's view, so before onCreateView has produced it
        // this returns null, which the nullable return type admits.
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // The Area values 0.1747, 0.2751, 0.6475 and 0.3742 all lie inside the 0-to-1 range.
        return listOf(
            TemplateItem(
                Area(0.1747,0.2751,0.6475,0.3742),
                view = ivPlaceholder1
            )
        )
    }

}
