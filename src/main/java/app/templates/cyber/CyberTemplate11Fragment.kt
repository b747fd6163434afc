/*
 * Declares a template on fragment_templates_cyber_11 with five placeholders, two layers and a
 * fixed default background color. Every view is reached through Kotlin synthetic references into
 * the layout inflated in onCreateView, so the other overrides rely on that view already existing.
 * The first item's area starts at 0.0 on its second value, and the other four start at 0.7766 or
 * 0.8493.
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
import kotlinx.android.synthetic.main.fragment_templates_cyber_11.*
import org.jalrovan.R

class CyberTemplate11Fragment : BaseTemplateFragment() {
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#ffffff")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_11, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(0,vLayer2)
        // The two layer numbers are 0 and 6, not consecutive, and they reach the base class
        // exactly as written here, paired with vLayer2 and vFixedParentStickers.
        val layer6 = Pair(6,vFixedParentStickers)

        return listOf(layer0,layer6)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        val item1 = TemplateItem(
            area = Area(0.0, 0.0, 1.0, 0.75),
            view = ivPlaceholder1
        )
        val item2 = TemplateItem(
            area = Area(0.0533, 0.7766, 0.2560, 0.1439),
            view = ivPlaceholder2
        )
        // Items three to five repeat the same last three values and differ only in the first:
        // 0.512, 0.666 and 0.8173. Each first value plus 0.1280 stays below the next one (0.512 +
        // 0.128 = 0.640 < 0.666).
        val item3 = TemplateItem(
            area = Area(0.512, 0.8493, 0.1280, 0.0720),
            view = ivPlaceholder3
        )
        val item4= TemplateItem(
            area = Area(0.666, 0.8493, 0.1280, 0.0720),
            view = ivPlaceholder4
        )
        val item5= TemplateItem(
            area = Area(0.8173, 0.8493, 0.1280, 0.0720),
            view = ivPlaceholder5
        )

        return listOf(item1, item2, item3, item4, item5)
    }
}
