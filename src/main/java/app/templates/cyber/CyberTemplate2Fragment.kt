/*
 * Defines a three-placeholder template on fragment_templates_cyber_2 with one layer. The first
 * placeholder covers the full 0 to 1 range, and two smaller ones lie within it. Views come from
 * the inflated layout through Kotlin synthetic references, so they exist only after onCreateView.
 * applyBackground sets two factors on the first placeholder each time the background is applied.
 */
package app.templates.cyber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_cyber_2.*
import org.jalrovan.R

class CyberTemplate2Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_2, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(3,vLayer2)
        return listOf(layer0)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        val item1 = TemplateItem(
            area = Area(0.0, 0.0, 1.0, 1.0),
            view = ivPlaceholder1
        )
        val item2 = TemplateItem(
            area = Area(0.0747, 0.3216, 0.4333, 0.3568),
            view = ivPlaceholder2
        )
        // Item3 repeats item2's second and fourth values and starts at 0.5000, just below item2's
        // 0.0747 + 0.4333 = 0.508.
        val item3 = TemplateItem(
            area = Area(0.5000, 0.3216, 0.4173, 0.3568),
            view = ivPlaceholder3
        )

        return listOf(item1, item2, item3)
    }
    /**
     * The two factors are written after super.applyBackground on every call, so they are set once
     * the base has done its work. Only ivPlaceholder1 gets these values.
     */
    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)
        ivPlaceholder1.paddingBottomFactor = 0.7f
        ivPlaceholder1.paddingTopFactor = 0.05f
    }

}
