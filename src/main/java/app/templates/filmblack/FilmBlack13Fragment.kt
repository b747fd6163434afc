/*
 * Builds a two-photo film template with a black default background. loadItems hands the base class
 * two equal-size placeholders, getLayers pairs vLayer4 with 2, and onLayoutReady adds one screen
 * blend per photo, on vLayer2 and vLayer3. Both blends draw the same filmblack_background_13_2
 * drawable, each with its own Area and index, and vParent is the content view.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_13.*
import org.jalrovan.R

class FilmBlack13Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_13, container, false)
    }

    /**
     * Both slots share 0.2213, 0.5573 and the fourth value 0.4093, so they differ only in their
     * second values, 0.0585 and 0.5315.
     */
    override fun loadItems(): List<TemplateItem> {
        return mutableListOf(
                TemplateItem(
                    area = Area(0.2213, 0.0585, 0.5573, 0.4093),
                    view = ivPlaceholder1),
                TemplateItem(
                    area = Area(0.2213, 0.5315, 0.5573, 0.4093),
                    view = ivPlaceholder2)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(2, vLayer4)
        )
    }

    /**
     * Each blend Area has smaller first and second values and larger third and fourth ones than
     * its placeholder, for example 0.1827 against 0.2213 and 0.631 against 0.5573.
     */
    override fun onLayoutReady() {
        addScreenBlend(
                parent = vLayer2,
                area = Area(0.1827, 0.0490, 0.631, 0.4303),
                drawableId = R.drawable.filmblack_background_13_2,
                index = 2
        )

        // The second blend relates to the second slot the same way, with 0.5237 and 0.4290 against
        // 0.5315 and 0.4093. It takes index 3 where the first blend took 2.
        addScreenBlend(
                parent = vLayer3,
                area = Area(0.1827, 0.5237, 0.631, 0.4290),
                drawableId = R.drawable.filmblack_background_13_2,
                index = 3
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

    /**
     * parseColor on a six-digit #RRGGBB string yields a fully opaque color, so this is solid
     * black.
     */
    override fun getDefaultBackgroundColor(): Int {
        return Color.parseColor("#000000")
    }

}
