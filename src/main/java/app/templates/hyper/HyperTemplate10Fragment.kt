/*
 * Hooks a three-placeholder layout into the template base and extends the background handling so
 * two extra color views take on the chosen color.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_hyper_10.*
import org.jalrovan.R

class HyperTemplate10Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_hyper_10, container, false)

    override fun getLayers() = listOf(
        Pair(
            1,
            vLayer2
        )
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * No Area is given, so each item relies on TemplateItem's default for that parameter.
     */
    override fun loadItems() = listOf(
        TemplateItem(
            view = ivPlaceholder1
        ),
        TemplateItem(
            view = ivPlaceholder2
        ),
        TemplateItem(
            view = ivPlaceholder3
        )
    )

    override fun applyBackground(backgroundColor: Int, ratio: AspectRatio) {
        // The base handling runs first, then vColor1 and vColor2 receive the same color; ratio is
        // only passed through to the base.
        super.applyBackground(backgroundColor, ratio)
        vColor1.setBackgroundColor(backgroundColor)
        vColor2.setBackgroundColor(backgroundColor)
    }
}
