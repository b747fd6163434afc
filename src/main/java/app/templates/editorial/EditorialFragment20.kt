/*
 * Stacks three slots in one centered column with thin gaps between them and registers vStickers as
 * a layer.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_20.*
import org.jalrovan.R

class EditorialFragment20 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * A width of 0.5280 from x 0.2360 leaves 1 - 0.7640 = 0.2360 on the right, so the column is
     * centered. The rows end at 0.3456 and 0.6485, with gaps of about 0.006.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.2360, 0.0000, 0.5280, 0.3456), view = ivPlaceholder1),
        TemplateItem(Area(0.2360, 0.3516, 0.5280, 0.2969), view = ivPlaceholder2),
        TemplateItem(Area(0.2360, 0.6544, 0.5280, 0.3456), view = ivPlaceholder3),
    )

    override fun getLayers() = listOf(
        3 to vStickers,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_20, container, false)
}
