/*
 * Zine template 2 registers three numbered layers and one item. It reshapes that item with a mask
 * each time the base class recalculates areas. Every override reads views of the inflated layout,
 * so all of them depend on onCreateView having run.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.Mask
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_2.*
import org.jalrovan.R

class ZineTemplate2Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_2, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    /**
     * The paired values 0, 2 and 3 are not consecutive, and they are handed on exactly as written.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(0, vLayer1),
                Pair(2, vLayer2),
                Pair(3, vFixedParentStickers))
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1)
        )
    }

    /**
     * super runs first, so the Mask is built from the area the base call leaves on the item. Its
     * second argument is half that width, e.g. 500.0 gives 250.0. If items is empty, firstOrNull
     * returns null and nothing is masked.
     */
    override fun recalculateAreas() {
        super.recalculateAreas()
        val item = items.firstOrNull()
        item?.let {
            it.mask = Mask(it.area, it.area.width / 2.0)
        }

    }
}
