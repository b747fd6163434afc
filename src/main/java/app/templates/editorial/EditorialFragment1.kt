/*
 * Builds a four-slot template layout. onCreateView inflates the layout without attaching it, and
 * the fragment adds it to container. The BaseTemplateFragment hooks read vParent and the
 * placeholders through synthetic properties, so they must run only after that view exists.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_1.*
import org.jalrovan.R

class EditorialFragment1 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * Each Area's four values read as left, top, width and height fractions. For example,
     * ivPlaceholder4's slot spans 0.5053 + 0.4947 = 1.0 across.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.1040, 0.0000, 0.3900, 0.4970), view = ivPlaceholder1),
        TemplateItem(Area(0.5053, 0.0855, 0.4947, 0.4115), view = ivPlaceholder2),
        TemplateItem(Area(0.0000, 0.5030, 0.4947, 0.4115), view = ivPlaceholder3),
        TemplateItem(Area(0.5053, 0.5030, 0.4947, 0.4978), view = ivPlaceholder4),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_1, container, false)
}
