/*
 * Builds a two-photo film template from fragment_templates_filmblack_12 with a large placeholder
 * and a narrow strip, both handed to the base class through loadItems. vLayer2 is paired with 2,
 * and onLayoutReady lays a screen blend image over vLayer3. vParent is the content view, and all
 * views are found through synthetic imports on the inflated layout.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_12.*
import org.jalrovan.R

class FilmBlack12Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_12, container, false)
    }

    /**
     * The second slot's values 0.8666 + 0.1334 reach exactly 1.0. Its 0.8666 start is past the
     * first slot's 0.0217 + 0.8096 = 0.8313.
     */
    override fun loadItems(): List<TemplateItem> {
        return mutableListOf(
                TemplateItem(
                    area = Area(0.1613, 0.0217, 0.7680, 0.8096),
                    view = ivPlaceholder1),
                TemplateItem(
                    area = Area(0.1613, 0.8666, 0.7680, 0.1334),
                    view = ivPlaceholder2)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(2, vLayer2)
        )
    }

    /**
     * The blend takes the full 0.0 to 1.0 Area and index 3, one above the 2 given to vLayer2 in
     * getLayers.
     */
    override fun onLayoutReady() {
        addScreenBlend(
                parent = vLayer3,
                area = Area(0.0, 0.0, 1.0, 1.0),
                drawableId = R.drawable.filmblack_background_12_1,
                index = 3
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
