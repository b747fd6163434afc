/*
 * Second sample zine template, and it behaves the same as ZineSampleFragment. It inflates the same
 * sample layout and supplies the same root view, the same layer vLayer2 paired with 1 and one
 * item, and it drops background changes. Every override reads synthetic view properties of the
 * inflated layout, so each depends on onCreateView having run first.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_sample.*
import org.jalrovan.R

class ZineSampleTwoFragment : BaseTemplateFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_sample, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer2))
    }

    /**
     * The item gets an Area of four 0.0 values instead of TemplateItem's default area.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(area = Area(0.0, 0.0, 0.0, 0.0), view = ivPlaceholder1)
        )
    }

    /**
     * There is no super call, so whatever BaseTemplateFragment.applyBackground does is skipped
     * entirely.
     */
    override fun applyBackground(imageResource: Int, ratio: AspectRatio) {
        // The sample template ignores background changes.
    }
}
