/*
 * Supplies the hooks for a two-placeholder template on fragment_templates_cyber_10: a fixed
 * default background color, two layers and two items. The layer getter, the content view and the
 * item list read views from the inflated layout through Kotlin synthetic references, so they can
 * only be used after onCreateView has returned a view.
 */
package app.templates.cyber

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_cyber_10.*
import org.jalrovan.R

class CyberTemplate10Fragment : BaseTemplateFragment() {
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so any change
     * to this literal must keep the #RRGGBB form.
     */
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#CDC1E8")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_10, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(2,vLayer2)
        val layer1 = Pair(3,vStickers)
        return listOf(layer0,layer1)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        val item1 = TemplateItem(
            area = Area(0.0507, 0.0382, 0.2613, 0.1589),
            view = ivPlaceholder1
        )
        val item2 = TemplateItem(
            area = Area(0.4213, 0.0712, 0.4693, 0.6117),
            view = ivPlaceholder2
        )
        return listOf(item1, item2)
    }
}
