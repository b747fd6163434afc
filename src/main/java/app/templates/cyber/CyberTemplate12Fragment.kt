/*
 * Defines a two-placeholder template on fragment_templates_cyber_12 with two layers and no default
 * background override. Every view comes from the layout inflated in onCreateView through Kotlin
 * synthetic references.
 */
package app.templates.cyber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_cyber_12.*
import org.jalrovan.R

class CyberTemplate12Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_12, container, false)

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
            area = Area(0.0, 0.0, 0.61330, 1.0),
            view = ivPlaceholder1
        )
        // The second area starts at 0.61330, the same value as the first area's third value, and
        // 0.61330 + 0.38670 = 1.0. Changing that split therefore means editing both items
        // together.
        val item2 = TemplateItem(
            area = Area(0.61330, 0.0, 0.38670, 1.0),
            view = ivPlaceholder2
        )
        return listOf(item1, item2)
    }
}
