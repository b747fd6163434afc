/*
 * Defines a zine page with a single image placeholder and a single sticker container keyed by 1,
 * and supplies both to BaseTemplateFragment. The list returned by loadItems therefore always has
 * exactly one item.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_13.*
import org.jalrovan.R

class ZineTemplate13Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        1 to vFixedParentStickers
    )
    
    override fun getContentView(): ViewGroup = vParent
    
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = ivPlaceholder1)
    )
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The synthetic lookups in the other overrides search the view returned here, so they need
        // this method to have run first.
        return inflater.inflate(R.layout.fragment_templates_zine_13, container, false)
    }
    //endregion
}
