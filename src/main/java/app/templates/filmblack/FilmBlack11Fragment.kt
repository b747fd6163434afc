/*
 * Builds a two-photo film template from fragment_templates_filmblack_11. loadItems gives the base
 * class two stacked placeholders, getLayers pairs vLayer2 with 2, and onLayoutReady adds a lighten
 * blend image on vLayer3. vParent is reported as the content view, and every view here is looked
 * up in the inflated layout through synthetic imports.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_11.*
import org.jalrovan.R

class FilmBlack11Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_11, container, false)
    }

    /**
     * Both slots share 0.036 and 0.904. The second slot's 0.5307 lies past 0.0130 + 0.4999 =
     * 0.5129, so the two ranges do not overlap.
     */
    override fun loadItems(): List<TemplateItem> {
        return mutableListOf(
                TemplateItem(
                    area = Area(0.036, 0.0130, 0.904, 0.4999),
                    view = ivPlaceholder1),
                TemplateItem(
                    area = Area(0.036, 0.5307, 0.904, 0.4459),
                    view = ivPlaceholder2)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(2, vLayer2)
        )
    }

    /**
     * The blend uses the full 0.0 to 1.0 Area and index 3, one above the 2 paired with vLayer2 in
     * getLayers.
     */
    override fun onLayoutReady() {
        addLightenBlend(
                parent = vLayer3,
                area = Area(0.0, 0.0, 1.0, 1.0),
                drawableId = R.drawable.filmblack_background_11_1,
                index = 3
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
