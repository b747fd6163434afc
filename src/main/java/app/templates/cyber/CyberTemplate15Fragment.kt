/*
 * Sets a fixed default background color and one placeholder for fragment_templates_cyber_15, with
 * a plain layer and a fixed-parent sticker layer. All views are Kotlin synthetic references into
 * the layout returned by onCreateView, so the other overrides need that view to exist first.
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
import kotlinx.android.synthetic.main.fragment_templates_cyber_15.*
import org.jalrovan.R

class CyberTemplate15Fragment : BaseTemplateFragment() {
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#000000")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_15, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(1,vLayer2)
        val layer6 = Pair(2,vFixedParentStickers)
        return listOf(layer0,layer6)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // The first and third values add up to 0.0773 + 0.8453 = 0.9226, which leaves 0.0774 up to
        // 1.0, almost the same as the 0.0773 offset on the other side.
        val item1 = TemplateItem(
            area = Area(0.0773, 0.6402, 0.8453, 0.3148),
            view = ivPlaceholder1
        )

        return listOf(item1 )
    }
}
