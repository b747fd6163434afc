/*
 * Builds a three-slot template from fragment_templates_clean_15. It leaves layers and background
 * handling to the base class.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_15.*
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Clean15Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The slots stack along the second value. The first runs from 0.0 to 0.331, the next from
     * 0.3345 to 0.6655, and the last from 0.669 to exactly 1.0, leaving 0.0035 between neighbours.
     */
    override fun loadItems(): List<TemplateItem> =
            listOf(
                TemplateItem(Area(0.0, 0.0, 1.0, 0.331), view = ivPlaceholder1 as TemplateImageView),
                TemplateItem(Area(0.0, 0.3345, 1.0, 0.331), view = ivPlaceholder2 as TemplateImageView),
                TemplateItem(Area(0.0, 0.669, 1.0, 0.331), view = ivPlaceholder3 as TemplateImageView)
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_templates_clean_15, container, false)
}
