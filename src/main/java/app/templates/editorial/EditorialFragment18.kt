/*
 * Lays out four equal slots in a 2×2 grid and also registers vLayer1 through getLayers. Every view
 * comes from the layout inflated in onCreateView, so the hooks need that view to exist first.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_18.*
import org.jalrovan.R

class EditorialFragment18 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * All slots share the size 0.3933 by 0.4115. The column gap is 0.5053 - (0.1030 + 0.3933) =
     * 0.009, and the row gap is 0.5030 - 0.4970 = 0.006.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.1030, 0.0855, 0.3933, 0.4115), view = ivPlaceholder1),
        TemplateItem(Area(0.5053, 0.0855, 0.3933, 0.4115), view = ivPlaceholder2),
        TemplateItem(Area(0.1030, 0.5030, 0.3933, 0.4115), view = ivPlaceholder3),
        TemplateItem(Area(0.5053, 0.5030, 0.3933, 0.4115), view = ivPlaceholder4),
    )

    override fun getLayers() = listOf(
        0 to vLayer1,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_18, container, false)
}
