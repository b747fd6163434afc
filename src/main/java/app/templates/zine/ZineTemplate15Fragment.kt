/*
 * Zine page with two image placeholders, one sticker container keyed by 2 and a default background
 * color, each supplied to BaseTemplateFragment by an override. The views read here come from
 * synthetic references into the layout that onCreateView inflates.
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
import kotlinx.android.synthetic.main.fragment_templates_zine_15.*
import org.jalrovan.R

class ZineTemplate15Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        2 to vFixedParentStickers
    )
    
    /**
     * The color is parsed on every call rather than stored. The string has no alpha digits, so the
     * result is fully opaque.
     */
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#262626")
    
    override fun getContentView(): ViewGroup = vParent
    
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = ivPlaceholder1),
        TemplateItem(view = ivPlaceholder2)
    )
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_templates_zine_15, container, false)
    }
    //endregion
}
