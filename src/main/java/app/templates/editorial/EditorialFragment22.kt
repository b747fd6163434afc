/*
 * Stacks two full-width slots with a wide band between them and registers vStickers as a layer.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_22.*
import org.jalrovan.R

class EditorialFragment22 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The top slot ends at 0.5622 and the bottom one starts at 0.6717, which leaves a 0.1095 gap.
     * The bottom slot reaches 0.6717 + 0.3283 = 1.0.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.0, 0.0000, 1.0, 0.5622), view = ivPlaceholder1),
        TemplateItem(Area(0.0, 0.6717, 1.0, 0.3283), view = ivPlaceholder2),
    )

    override fun getLayers() = listOf(
        2 to vStickers,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_22, container, false)
}
