/*
 * Builds a single-photo film template from fragment_templates_filmblack_2 whose one placeholder
 * takes most of the 0.0 to 1.0 range. getLayers pairs vLayer2 with 1, and onLayoutReady adds a
 * full-range screen blend on vLayer3 at index 2. vParent is the content view.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_2.*
import org.jalrovan.R

class FilmBlack2Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_2, container, false)
    }

    /**
     * 0.0387 + 0.9200 = 0.9587 and 0.0180 + 0.9600 = 0.9780, so the slot leaves only small margins
     * within the 0.0 to 1.0 range.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(TemplateItem(
                area = Area(0.0387, 0.0180, 0.9200, 0.9600),
                view = ivPlaceholder1)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer2)
        )
    }

    /**
     * The blend uses the full 0.0 to 1.0 Area with index 2, one above the 1 paired with vLayer2.
     */
    override fun onLayoutReady() {
        addScreenBlend(
                parent = vLayer3,
                area = Area(0.0, 0.0, 1.0, 1.0),
                drawableId = R.drawable.filmblack_background_2_1,
                index = 2
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
