/*
 * Feeds a three-placeholder layout to the template base, with no extra layers, no background
 * override and no areas.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_hyper_14.*
import org.jalrovan.R

class HyperTemplate14Fragment : BaseTemplateFragment() {

    /**
     * The layout is inflated against the container without being attached, which leaves attachment
     * to the fragment framework.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_hyper_14, container, false)

    override fun getContentView(): ViewGroup = vParent

    /**
     * Each item uses TemplateItem's default area, and only the view differs among the three.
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
}
