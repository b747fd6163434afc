/*
 * Builds a single-slot template: one image placeholder inside vParent. It overrides neither
 * getLayers nor applyBackground, so the base class handles both.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_14.*
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class Clean14Fragment: BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    /**
     * The Area is symmetric. 0.0556 + 0.8888 = 0.9444 leaves 0.0556 on the far side, and 0.0315 +
     * 0.937 = 0.9685 leaves 0.0315.
     */
    override fun loadItems(): List<TemplateItem> =
            listOf(
                TemplateItem(Area(0.0556, 0.0315, 0.8888, 0.937), view = ivPlaceholder1 as TemplateImageView)
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_templates_clean_14, container, false)
}
