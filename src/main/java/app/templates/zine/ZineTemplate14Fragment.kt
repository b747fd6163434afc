/*
 * Zine page with one image placeholder, two stacked containers and its own default background
 * color, all supplied to BaseTemplateFragment through overrides. getLayers lists vLayer2 keyed by
 * 1 before vFixedParentStickers keyed by 2.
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
import kotlinx.android.synthetic.main.fragment_templates_zine_14.*
import org.jalrovan.R

class ZineTemplate14Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        1 to vLayer2,
        2 to vFixedParentStickers
    )
    
    /**
     * Color.parseColor reads the six hex digits as red, green and blue with full alpha. It throws
     * IllegalArgumentException on a malformed string, so any edit to this literal must keep the
     * #RRGGBB form.
     */
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#262626")
    
    override fun getContentView(): ViewGroup = vParent
    
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = ivPlaceholder1)
    )
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_templates_zine_14, container, false)
    }
    //endregion
}
