/*
 * Builds a one-photo film template: ivPlaceholder1 gets an Area that nearly fills the content.
 * onLayoutReady adds a full-range screen blend on vLayer3, and getLayers returns vLayer2 paired
 * with 1.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_7.*
import org.jalrovan.R

class FilmblackTemplate7Fragment : BaseTemplateFragment() {

    override fun onLayoutReady() {
        addScreenBlend(vLayer3, Area(0.0, 0.0, 1.0, 1.0), R.drawable.filmblack_background_7_1, 2)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(1, vLayer2)
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * The margins are small and nearly even: 0.028 + 0.944 + 0.028 = 1.0 on the first pair of
     * values, and 0.0142 + 0.9715 leaves about 0.0143 on the second.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(area = Area(0.028, 0.0142, 0.944, 0.9715), view = ivPlaceholder1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_7, container, false)
    }
}
