/*
 * Lays out two side-by-side image placeholders from the clean_16 layout. onCreateView inflates
 * that layout, and getContentView and loadItems then read its views through the matching synthetic
 * import, so they only work once the view exists.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_16.*
import org.jalrovan.R

class Clean16Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The left cell spans 0.0 to 0.5 across and the right cell spans 0.5 to 1.0, each at full
     * height.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 0.5, 1.0),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.50,0.0,0.5,1.0),
                view = ivPlaceholder2
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_16, container, false)

}
