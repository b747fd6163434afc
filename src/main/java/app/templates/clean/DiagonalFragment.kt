/*
 * Places two image placeholders in opposite corners, using fragment_templates_clean_7. The
 * synthetic import and the inflated layout must stay the same file, because vParent and the
 * placeholders are looked up in the inflated view.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_7.*
import org.jalrovan.R

class DiagonalFragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * Both cells are 0.5 by 0.5, one at the origin and one at (0.5, 0.5), so the top-right and
     * bottom-left quarters hold no item.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 0.5, 0.5),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.5,0.5,0.5,0.5),
                view = ivPlaceholder2
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_7, container, false)

}
