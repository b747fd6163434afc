/*
 * Builds a film-style template with three tilted photo slots. onCreateView inflates the layout,
 * and loadItems pairs each placeholder view with an Area and a rotation. onLayoutReady adds a
 * screen blend of a drawable on vLayer3 over the full 0..1 range.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_4.*
import org.jalrovan.R

class FilmblackTemplate4Fragment : BaseTemplateFragment() {

    override fun onLayoutReady() {
        addScreenBlend(vLayer3, Area(0.0, 0.0, 1.0, 1.0), R.drawable.filmblack_background_4_2, 4)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(3, vLayer3)
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * All three slots share the rotation -3.0 and the third and fourth Area values. Their first
     * two values step from item to item, and the first item's second value is negative (-0.0268),
     * so these Areas are not confined to 0..1.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(area = Area(0.14, -0.02679999999999999, 0.6667, 0.3418), rotation = -3.0, view = ivPlaceholder1),
        TemplateItem(area = Area(0.1717, 0.333, 0.6667, 0.342), rotation = -3.0, view = ivPlaceholder2),
        TemplateItem(area = Area(0.2, 0.685, 0.6667, 0.3418), rotation = -3.0, view = ivPlaceholder3),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the Fragment framework attaches the returned view itself.
        // The synthetic properties such as vLayer3 and ivPlaceholder1 resolve against this
        // inflated view, so they are usable only after it exists.
        return inflater.inflate(R.layout.fragment_templates_filmblack_4, container, false)
    }
}
