/*
 * Builds a single-photo film template. onCreateView inflates fragment_templates_filmblack_10, then
 * the overrides give the base class one placeholder with its Area, vLayer2 paired with 1, and
 * vParent as the content view. The views come from synthetic imports that look them up in the
 * fragment's view, so these overrides need onCreateView to have returned it first.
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
import kotlinx.android.synthetic.main.fragment_templates_filmblack_10.*
import org.jalrovan.R

class FilmBlack10Fragment : BaseTemplateFragment(){

    /**
     * attachToRoot is false because the fragment framework adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_10, container, false)
    }

    /**
     * The first and third values leave the same margin on both sides: 0.2320 + 0.5360 = 0.7680,
     * which is 1.0 minus 0.2320.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(TemplateItem(
                area = Area(0.2320, 0.2834, 0.5360, 0.4453),
                view = ivPlaceholder1)
        )
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer2)
        )
    }

    override fun getContentView(): ViewGroup? {
        return vParent
    }

}
