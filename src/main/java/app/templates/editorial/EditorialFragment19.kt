/*
 * Builds a two-column template of four slots with uneven heights and lists vStickers through
 * getLayers. onCreateView must inflate the layout before any hook touches vParent or the
 * placeholders.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_19.*
import org.jalrovan.R

class EditorialFragment19 : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * Both columns start at y 0.1957. The left one fills down to 0.1957 + 0.5255 = 0.7212 before
     * ivPlaceholder3, and the right one ends at 0.6387 + 0.3613 = 1.0.
     */
    override fun loadItems() = listOf(
        TemplateItem(Area(0.0000, 0.1957, 0.4947, 0.5255), view = ivPlaceholder1),
        TemplateItem(Area(0.5100, 0.1957, 0.4947, 0.4370), view = ivPlaceholder2),
        TemplateItem(Area(0.0000, 0.7271, 0.4947, 0.2729), view = ivPlaceholder3),
        TemplateItem(Area(0.5100, 0.6387, 0.4947, 0.3613), view = ivPlaceholder4),
    )

    override fun getLayers() = listOf(
        0 to vStickers,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_editorial_19, container, false)
}
