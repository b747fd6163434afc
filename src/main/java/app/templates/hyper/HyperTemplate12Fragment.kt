/*
 * Registers a four-placeholder layout with the template base, keeps the base getLayers and
 * supplies no areas.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_hyper_12.*
import org.jalrovan.R

class HyperTemplate12Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_hyper_12, container, false)

    /**
     * vParent, like the placeholders, is looked up in the inflated view, so this must not be
     * called before onCreateView has returned that view.
     */
    override fun getContentView(): ViewGroup = vParent

    override fun loadItems() = listOf(
        TemplateItem(
            view = ivPlaceholder1
        ),
        TemplateItem(
            view = ivPlaceholder2
        ),
        TemplateItem(
            view = ivPlaceholder3
        ),
        TemplateItem(
            view = ivPlaceholder4
        )
    )
}
