/*
 * Stacks two image placeholders vertically, each taking half the height, using the clean_4 layout
 * and the views from its synthetic import.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_4.*
import org.jalrovan.R

class StackedFragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The top cell covers 0.0 to 0.5 of the height and the bottom cell covers 0.5 to 1.0, both at
     * full width.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 1.0, 0.5),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.00,0.5,1.0,0.5),
                view = ivPlaceholder2
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_4, container, false)

}
