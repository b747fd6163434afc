/*
 * Builds a single-photo film template from fragment_templates_filmblack_15 whose screen blend has
 * exactly the photo slot's Area. loadItems returns one placeholder, getLayers pairs vLayer1 with
 * 0, and onLayoutReady places the blend on vLayer3 at index 2. vParent is the content view.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_15.*
import org.jalrovan.R

class FilmBlack15Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_15, container, false)
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(TemplateItem(
                area = Area(0.2227, 0.2924, 0.5787, 0.4213),
                view = ivPlaceholder1)
        )
    }

    /**
     * Unlike the other single-photo templates in this package, the layer here is vLayer1 paired
     * with 0 rather than vLayer2 paired with 1.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(0, vLayer1)
        )
    }

    /**
     * The blend Area repeats the placeholder's four values 0.2227, 0.2924, 0.5787 and 0.4213, so
     * changing one without the other puts them out of line.
     */
    override fun onLayoutReady() {
        addScreenBlend(
                parent = vLayer3,
                area = Area(0.2227, 0.2924, 0.5787, 0.4213),
                drawableId = R.drawable.filmblack_background_15_1,
                index = 2
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
