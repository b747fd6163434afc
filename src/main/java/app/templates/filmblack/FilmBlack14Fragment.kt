/*
 * Builds a three-photo film template from fragment_templates_filmblack_14. loadItems gives the
 * base class three stacked placeholders of equal width, getLayers pairs vLayer2 with 3, and
 * onLayoutReady adds a full-range screen blend on vLayer3 at index 4. vParent is reported as the
 * content view.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_14.*
import org.jalrovan.R

class FilmBlack14Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_14, container, false)
    }

    /**
     * The slots are spaced evenly. 0.0187 + 0.3028 = 0.3215 and 0.3328 - 0.3215 = 0.0113, then
     * 0.3328 + 0.3433 = 0.6761 and 0.6874 - 0.6761 = 0.0113. The last slot reaches 0.6874 + 0.2939
     * = 0.9813, leaving 0.0187, the same as at the start.
     */
    override fun loadItems(): List<TemplateItem> {
        return mutableListOf(
                TemplateItem(
                    area = Area(0.0373, 0.0187, 0.9040, 0.3028),
                    view = ivPlaceholder1),
                TemplateItem(
                    area = Area(0.0373, 0.3328, 0.9040, 0.3433),
                    view = ivPlaceholder2),
                TemplateItem(
                    area = Area(0.0373, 0.6874, 0.9040, 0.2939),
                    view = ivPlaceholder3)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(3, vLayer2)
        )
    }

    /**
     * Index 4 here is one above the 3 paired with vLayer2 in getLayers.
     */
    override fun onLayoutReady() {
        addScreenBlend(
                parent = vLayer3,
                area = Area(0.0, 0.0, 1.0, 1.0),
                drawableId = R.drawable.filmblack_background_14_1,
                index = 4
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
