/*
 * Same structure as the two-placeholder zine page, but getLayers returns two containers in this
 * order: vLayer2 keyed by 2, then vFixedParentStickers keyed by 3. The synthetic references in
 * these overrides are looked up in the view returned by onCreateView, so calling them before it
 * has run would fail.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_11.*
import org.jalrovan.R

class ZineTemplate11Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        2 to vLayer2,
        3 to vFixedParentStickers,
    )
    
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
        // The inflated layout must be the one named in the synthetic import,
        // fragment_templates_zine_11, or the referenced ids would not be found in it.
        return inflater.inflate(R.layout.fragment_templates_zine_11, container, false)
    }
    //endregion
}
