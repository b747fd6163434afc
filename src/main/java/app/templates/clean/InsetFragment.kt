/*
 * Shows a full-size image placeholder with a second one inset inside it, using the clean_6 layout.
 * After the base applyBackground runs, the full-size placeholder gets fixed top and bottom padding
 * factors.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_6.*
import org.jalrovan.R

class InsetFragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems(): List<TemplateItem> {
        // The inner cell runs from 0.1307 to 0.8697 across (0.1307 + 0.739) and from 0.1372 to
        // 0.8632 down (0.1372 + 0.726).
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 1.0, 1.0),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.1307,0.1372,0.739,0.726),
                view = ivPlaceholder2
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_6, container, false)

    override fun applyBackground(background: Int, ratio: AspectRatio) {
        // Calling super first means these two factors are assigned after the base handling for
        // this background and ratio.
        super.applyBackground(background, ratio)

        ivPlaceholder1.paddingBottomFactor = 0.88F
        ivPlaceholder1.paddingTopFactor = 0.04F
    }

}
