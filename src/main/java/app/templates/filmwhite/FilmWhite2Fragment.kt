/*
 * Fills a one-photo film template, passing vLayer2 as the only layer, vParent as the content view
 * and one placeholder with its Area to the base class.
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
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_2.*
import org.jalrovan.R

class FilmWhite2Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would make that step throw.
        return inflater.inflate(R.layout.fragment_templates_filmwhite_2, container, false)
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
                Area(0.2267,0.2745,0.534,0.4453),
                view = ivPlaceholder1
            )
        )
    }

}
