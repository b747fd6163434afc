/*
 * Fills a one-photo film template with a placeholder rotated by 1.2, a screen blend over vLayer2
 * when onLayoutReady runs, and layers that depend on the aspect ratio. vLayer3 is always a layer
 * and vLayer4 joins only for 4:5, yet applyBackground colours vLayer4 whatever the ratio.
 */
package app.templates.filmwhite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_filmwhite_14.*
import org.jalrovan.R

class FilmWhite14Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmwhite_14, container, false)
    }

    override fun onLayoutReady() {
        addScreenBlend(vLayer2, Area(0.0, 0.0, 1.0, 1.0), R.drawable.filmwhite_background_14_1, 2)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        // A mutable list, so the ratio check below can append a second entry.
        val result = mutableListOf(
            (1) * 1 to vLayer3
        )

        // The extra layer only takes part in the 4:5 ratio
        if (ratio == AspectRatio.RATIO_4_5) {
            result.add((2) * 1 to vLayer4)
        }
        return result
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                Area(0.0747,0.0377,0.945,0.929),
                rotation = 1.2,
                view = ivPlaceholder1
            )
        )
    }

    override fun applyBackground(color: Int, ratio: AspectRatio) {
        // The base class handles its own views first, then vLayer4 gets the same colour.
        super.applyBackground(color, ratio)
        vLayer4.setBackgroundColor(color)
    }
}
