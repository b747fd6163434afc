/*
 * Lays out a zine page with seventeen image placeholders and one sticker container keyed by 17,
 * and gives them to BaseTemplateFragment. Each override reads synthetic view references, which
 * resolve against the view that onCreateView inflates.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_12.*
import org.jalrovan.R

class ZineTemplate12Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        17 to vFixedParentStickers
    )
    
    override fun getContentView(): ViewGroup = vParent
    
    /**
     * Each placeholder becomes its own TemplateItem, in order from ivPlaceholder1 to
     * ivPlaceholder17. A placeholder added to the layout but not listed here is never handed to
     * the base class.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = ivPlaceholder1),
        TemplateItem(view = ivPlaceholder2),
        TemplateItem(view = ivPlaceholder3),
        TemplateItem(view = ivPlaceholder4),
        TemplateItem(view = ivPlaceholder5),
        TemplateItem(view = ivPlaceholder6),
        TemplateItem(view = ivPlaceholder7),
        TemplateItem(view = ivPlaceholder8),
        TemplateItem(view = ivPlaceholder9),
        TemplateItem(view = ivPlaceholder10),
        TemplateItem(view = ivPlaceholder11),
        TemplateItem(view = ivPlaceholder12),
        TemplateItem(view = ivPlaceholder13),
        TemplateItem(view = ivPlaceholder14),
        TemplateItem(view = ivPlaceholder15),
        TemplateItem(view = ivPlaceholder16),
        TemplateItem(view = ivPlaceholder17)
    )
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment host adds the view to its container.
        return inflater.inflate(R.layout.fragment_templates_zine_12, container, false)
    }
    //endregion
}
