/*
 * Builds a single-photo film template with a black default background from
 * fragment_templates_filmblack_1. loadItems returns one placeholder, getLayers pairs vLayer2 with
 * 1, and onLayoutReady adds a lighten blend on vLayer3 at index 2 with a larger Area than the
 * photo. vParent is the content view.
 */
package app.templates.filmblack

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_filmblack_1.*
import org.jalrovan.R

class FilmBlack1Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_1, container, false)
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(TemplateItem(
                area = Area(0.2227, 0.1507, 0.5493, 0.6987),
                view = ivPlaceholder1)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer2)
        )
    }

    /**
     * The blend Area reaches further than the placeholder on both pairs of values. 0.1040 + 0.7933
     * = 0.8973 against 0.2227 + 0.5493 = 0.7720, and 0.1462 + 0.7076 = 0.8538 against 0.1507 +
     * 0.6987 = 0.8494.
     */
    override fun onLayoutReady() {
        addLightenBlend(
                parent = vLayer3,
                area = Area(0.1040, 0.1462, 0.7933, 0.7076),
                drawableId = R.drawable.filmblack_background_1_1,
                index = 2
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    /**
     * A #RRGGBB string parses to a fully opaque color, so the default is solid black.
     */
    override fun getDefaultBackgroundColor(): Int {
        return Color.parseColor("#000000")
    }

}
