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

/**
 * Only one layer is listed, and its key, 17, equals the number of placeholders in loadItems. All
 * views here are synthetic references that are usable only once onCreateView has returned.
 */
class ZineTemplate12Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        17 to vFixedParentStickers
    )
    
    override fun getContentView(): ViewGroup = vParent
    
    /**
     * Items follow ivPlaceholder1 to ivPlaceholder17 in numeric order, and every call builds a new
     * list of new TemplateItem objects.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(ivTemplateItem = ivPlaceholder1),
        TemplateItem(ivTemplateItem = ivPlaceholder2),
        TemplateItem(ivTemplateItem = ivPlaceholder3),
        TemplateItem(ivTemplateItem = ivPlaceholder4),
        TemplateItem(ivTemplateItem = ivPlaceholder5),
        TemplateItem(ivTemplateItem = ivPlaceholder6),
        TemplateItem(ivTemplateItem = ivPlaceholder7),
        TemplateItem(ivTemplateItem = ivPlaceholder8),
        TemplateItem(ivTemplateItem = ivPlaceholder9),
        TemplateItem(ivTemplateItem = ivPlaceholder10),
        TemplateItem(ivTemplateItem = ivPlaceholder11),
        TemplateItem(ivTemplateItem = ivPlaceholder12),
        TemplateItem(ivTemplateItem = ivPlaceholder13),
        TemplateItem(ivTemplateItem = ivPlaceholder14),
        TemplateItem(ivTemplateItem = ivPlaceholder15),
        TemplateItem(ivTemplateItem = ivPlaceholder16),
        TemplateItem(ivTemplateItem = ivPlaceholder17)
    )
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot stays false because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_templates_zine_12, container, false)
    }
    //endregion
}
