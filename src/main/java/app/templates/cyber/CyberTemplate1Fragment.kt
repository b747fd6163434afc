/*
 * Builds a two-placeholder template on fragment_templates_cyber_1 with a fixed default background
 * color, two layers and an extra view that follows the background color. Views come from the
 * inflated layout through Kotlin synthetic references, so the overrides can run only after
 * onCreateView. applyBackground adds one step on top of the base behavior, keeping vColor1 in the
 * same color.
 */
package app.templates.cyber

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_cyber_1.*
import org.jalrovan.R

class CyberTemplate1Fragment : BaseTemplateFragment() {
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#F7C7A7")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_1, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(1,vLayer2)
        val layer1 =  Pair(3,vStickers)

        return listOf(layer0,layer1)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        val item1 = TemplateItem(
            area = Area(0.0267, 0.2684, 0.9467, 0.7136),
            view = ivPlaceholder1
        )
        // The second item shares the 0.0267 first value with item1 and starts at 0.7451 on the
        // second value, which is below item1's 0.2684 + 0.7136 = 0.982.
        val item2 = TemplateItem(
            area = Area(0.0267, 0.7451, 0.6187, 0.2369),
            view = ivPlaceholder2
        )
        return listOf(item1, item2)
    }
    /**
     * The base applyBackground runs first, and then vColor1 takes the same color. That view
     * therefore follows each color passed in, whatever ratio comes with it.
     */
    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)
        vColor1.setBackgroundColor(color)
    }
}
