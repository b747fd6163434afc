/*
 * Zine template 3 registers three numbered layers and two items. After every area recalculation it
 * gives the first item a Mask and the second a Fixed, each built from that item's current area.
 * Each override reads synthetic views, so it needs onCreateView to have run first.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.Fixed
import app.template.sticker.Mask
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_3.*
import org.jalrovan.R

class ZineTemplate3Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_3, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(0, vLayer1),
                Pair(3, vLayer2),
                Pair(4, vFixedParentStickers))
    }

    /**
     * The order matters, because recalculateAreas treats index 0 as the Mask item and index 1 as
     * the Fixed item.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1),
                TemplateItem(view = ivPlaceholder2)
        )
    }

    /**
     * items[0] and items[1] are indexed without a bounds check, so a list with fewer than two
     * entries throws IndexOutOfBoundsException here.
     */
    override fun recalculateAreas() {
        super.recalculateAreas()
        // Half the area width is passed, e.g. 200.0 gives 100.0, and it is read after super has
        // updated the areas.
        items[0].let {
            it.mask = Mask(it.area, it.area.width / 2.0)
        }
        // This is the same half-width value as the first item, but wrapped in Fixed instead of
        // Mask.
        items[1].let {
            it.mask = Fixed(it.area, it.area.width / 2.0)
        }

    }
}
