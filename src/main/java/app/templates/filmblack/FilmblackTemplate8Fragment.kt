/*
 * Builds a two-by-two photo grid template. Once layout is ready, it overlays a drawable with
 * addLightenBlend instead of a screen blend. onCreateView inflates the layout whose synthetic
 * views feed getLayers, getContentView and the four items.
 */
package app.templates.filmblack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_filmblack_8.*
import org.jalrovan.R

class FilmblackTemplate8Fragment : BaseTemplateFragment() {

    override fun onLayoutReady() {
        // The Area spans the whole 0..1 range on every value, so the blend is not limited to one
        // grid cell.
        addLightenBlend(vLayer3, Area(0.0, 0.0, 1.0, 1.0), R.drawable.filmblack_background_8_1, 5)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(4, vLayer2)
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * Each cell takes a first value of 0.0293 or 0.516 and a second value of 0.0217 or 0.5127, and
     * all four share the size 0.456 by 0.4183. The gap between columns is 0.516 - (0.0293 + 0.456)
     * = 0.0307.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(area = Area(0.0293, 0.0217, 0.456, 0.4183), view = ivPlaceholder1),
        TemplateItem(area = Area(0.516, 0.0217, 0.456, 0.4183), view = ivPlaceholder2),
        TemplateItem(area = Area(0.0293, 0.5127, 0.456, 0.4183), view = ivPlaceholder3),
        TemplateItem(area = Area(0.516, 0.5127, 0.456, 0.4183), view = ivPlaceholder4),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_8, container, false)
    }
}
