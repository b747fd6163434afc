/*
 * Shows a two-slot template: it inflates fragment_templates_clean_10 and gives the base class
 * vParent as the content view and two image placeholders, each tied to an Area of four fractional
 * values.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_10.*
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Clean10Fragment: BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The second Area starts at 0.665, and adding its fourth value 0.335 reaches exactly 1.0. The
     * first Area's fourth value of 0.66 stops 0.005 short of that start.
     */
    override fun loadItems(): List<TemplateItem> =
            listOf(
                TemplateItem(Area(0.0, 0.0, 1.0, 0.66), view = ivPlaceholder1 as TemplateImageView),
                TemplateItem(Area(0.0, 0.665, 1.0, 0.335), view = ivPlaceholder2 as TemplateImageView)
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_templates_clean_10, container, false)
}
