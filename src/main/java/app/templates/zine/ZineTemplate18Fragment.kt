/*
 * Zine template 18 sets a fixed dark starting background. It gives the base template class its
 * inflated layout, the root view, two numbered layers and a single item tied to ivPlaceholder1.
 * The layer and item views come from the inflated layout, so these overrides are only usable once
 * onCreateView has returned.
 */
package app.templates.zine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_18.*
import org.jalrovan.R

class ZineTemplate18Fragment : BaseTemplateFragment() {

    /**
     * Color.parseColor reads the six-digit string as an opaque RGB value, and it throws
     * IllegalArgumentException on a malformed string.
     */
    override fun getDefaultBackgroundColor(): Int {
        return Color.parseColor("#0F0F0F")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_18, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer2),
                Pair(2, vFixedParentStickers))
    }

    /**
     * No area is passed, so TemplateItem's default area applies.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1)
        )
    }

}
