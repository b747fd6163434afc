/*
 * Builds a two-photo template with the slots stacked one above the other. onLayoutReady adds a
 * lighten blend over the full range on vLayer3, and getLayers returns vLayer2 paired with 2.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_9.*
import org.jalrovan.R

class FilmblackTemplate9Fragment : BaseTemplateFragment() {

    override fun onLayoutReady() {
        addLightenBlend(vLayer3, Area(0.0, 0.0, 1.0, 1.0), R.drawable.filmblack_background_9, 3)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(2, vLayer2)
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * The two slots differ only in their second value, 0.007 versus 0.507, an offset of exactly
     * 0.5. Each has a fourth value of 0.486, which leaves 0.014 between them.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(area = Area(0.01, 0.007, 0.977, 0.486), view = ivPlaceholder1),
        TemplateItem(area = Area(0.01, 0.507, 0.977, 0.486), view = ivPlaceholder2),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the Fragment framework attaches the returned view. The
        // synthetic views used above resolve against it.
        return inflater.inflate(R.layout.fragment_templates_filmblack_9, container, false)
    }
}
