/*
 * Builds a two-photo film template from fragment_templates_filmblack_3 with two equal placeholders
 * and vLayer2 paired with 2. onLayoutReady adds a full-range screen blend on vLayer3 at index 3.
 * vParent is the content view, and the views come from synthetic imports on the inflated layout.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_3.*
import org.jalrovan.R

class FilmBlack3Fragment : BaseTemplateFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_3, container, false)
    }

    /**
     * The second slot's 0.5052 equals 0.0097 + 0.4858 + 0.0097, so the gap between the slots
     * matches the first slot's 0.0097 margin. Keep all three values in step when resizing.
     */
    override fun loadItems(): List<TemplateItem> {
        return mutableListOf(
                TemplateItem(
                    area = Area(0.0667, 0.0097, 0.8613, 0.4858),
                    view = ivPlaceholder1),
                TemplateItem(
                    area = Area(0.0667, 0.5052, 0.8613, 0.4858),
                    view = ivPlaceholder2)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(2, vLayer2)
        )
    }

    /**
     * Index 3 is one above the 2 paired with vLayer2, the same pairing the other two-photo
     * templates in this package use.
     */
    override fun onLayoutReady() {
        addScreenBlend(
                parent = vLayer3,
                area = Area(0.0, 0.0, 1.0, 1.0),
                drawableId = R.drawable.filmblack_background_3_1,
                index = 3
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
