/*
 * Attaches a two-placeholder layout to the template base; on each background change it tints
 * vColor1 and sets padding factors on the first placeholder.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_hyper_13.*
import org.jalrovan.R

class HyperTemplate13Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_hyper_13, container, false)

    override fun getLayers() = listOf(
        Pair(
            1,
            vLayer2
        )
    )

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems() = listOf(
        TemplateItem(
            view = ivPlaceholder1
        ),
        TemplateItem(
            view = ivPlaceholder2
        )
    )

    override fun applyBackground(backgroundColor: Int, ratio: AspectRatio) {
        // These assignments run after the base handling on every call, so any values the base step
        // leaves on these properties are replaced.
        super.applyBackground(backgroundColor, ratio)
        vColor1.setBackgroundColor(backgroundColor)
        // The factors are fixed literals, 0.8 for the bottom and 0.05 for the top, and they are
        // reapplied whatever color or ratio arrives.
        ivPlaceholder1.paddingBottomFactor = 0.8f
        ivPlaceholder1.paddingTopFactor = 0.05f
    }
}
