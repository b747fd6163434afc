/*
 * Builds a two-by-two grid of image placeholders from the clean_2 layout. onCreateView inflates
 * that layout, and the other overrides read its views through the same synthetic import.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_2.*
import org.jalrovan.R

class Grid2x2Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * Each cell is 0.5 by 0.5, and the first two numbers pick its corner. The list therefore runs
     * top-left, top-right, bottom-left, bottom-right, matching ivPlaceholder1 to ivPlaceholder4.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 0.5, 0.5),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.5,0.0,0.5,0.5),
                view = ivPlaceholder2
            ),
            TemplateItem(
                area = Area(0.0,0.5,0.5,0.5),
                view = ivPlaceholder3
            ),

            TemplateItem(
                area = Area(0.5,0.5,0.5,0.5),
                view = ivPlaceholder4
            ),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_2, container, false)

}
