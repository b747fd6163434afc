/*
 * Zine template 1 starts on a fixed grey background, registers its root view and a sticker layout
 * as layers and loads two items. After every area recalculation it also gives the first item a
 * mask.
 */
package app.templates.zine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.Mask
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_1.*
import org.jalrovan.R

class ZineTemplate1Fragment : BaseTemplateFragment() {

    override fun getDefaultBackgroundColor(): Int {
        return Color.parseColor("#373737")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_1, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    /**
     * The root view vParent, which getContentView also returns, is itself registered as the layer
     * paired with 0.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(0, vParent),
                Pair(3, vFixedParentStickers))
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1),
                TemplateItem(view = ivPlaceholder2)
        )
    }

    /**
     * The mask is built only after super.recalculateAreas() returns, so it uses whatever area the
     * base call leaves on the item. Its second argument is half that area's width, e.g. a width of
     * 300.0 gives 150.0. Only the first item is masked, and firstOrNull skips an empty list.
     */
    override fun recalculateAreas() {
        super.recalculateAreas()
        val item = items.firstOrNull()
        item?.let {
            it.mask = Mask(it.area, it.area.width / 2.0)
        }
    }
}
