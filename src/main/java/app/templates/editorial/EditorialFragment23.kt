/*
 * Splits the frame into two half-width slots above one full-width slot, overriding neither
 * getLayers nor applyBackground.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_23.*
import org.jalrovan.R

class EditorialFragment23 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The values leave no gaps, since 0.5 + 0.5 = 1.0 both across the top row and down the frame.
     * The three areas therefore tile it exactly.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.0, 0.0, 0.5, 0.5), view = ivPlaceholder1),
        TemplateItem(Area(0.5, 0.0, 0.5, 0.5), view = ivPlaceholder2),
        TemplateItem(Area(0.0, 0.5, 1.0, 0.5), view = ivPlaceholder3),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_23, container, false)
}
