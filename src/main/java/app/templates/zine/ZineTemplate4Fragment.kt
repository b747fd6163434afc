/*
 * Zine template 4 registers two numbered layers and one item. Whenever a background is applied, it
 * sets that item's top and bottom padding factors after the base class has done its own background
 * work. All views come from the inflated layout, so onCreateView must run first.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_4.*
import org.jalrovan.R

class ZineTemplate4Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_4, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer1),
                Pair(2, vFixedParentStickers))
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1)
        )
    }

    /**
     * The factors are assigned after super returns, so they override any values the base call
     * sets, and they are reapplied on every call. The fixed values are 0.1 for the top and 0.8 for
     * the bottom.
     */
    override fun applyBackground(imageResource: Int, ratio: AspectRatio) {
        super.applyBackground(imageResource, ratio)
        ivPlaceholder1.paddingTopFactor = 0.1f
        ivPlaceholder1.paddingBottomFactor = 0.8f
    }

}
