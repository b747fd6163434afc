/*
 * Exposes an eight-placeholder layout to the template base and relies on the base getLayers and
 * the default item areas.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_hyper_15.*
import org.jalrovan.R

class HyperTemplate15Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_hyper_15, container, false)

    override fun getContentView(): ViewGroup = vParent

    /**
     * The list order is 1, 5, 6, 2, 7, 3, 4, 8 rather than numeric; the base receives the items in
     * this order, so reordering entries changes which placeholder sits at each index, and each of
     * the eight views appears exactly once.
     */
    override fun loadItems() = listOf(
        TemplateItem(
            view = ivPlaceholder1
        ),
        TemplateItem(
            view = ivPlaceholder5
        ),
        TemplateItem(
            view = ivPlaceholder6
        ),
        TemplateItem(
            view = ivPlaceholder2
        ),
        TemplateItem(
            view = ivPlaceholder7
        ),
        TemplateItem(
            view = ivPlaceholder3
        ),
        TemplateItem(
            view = ivPlaceholder4
        ),
        TemplateItem(
            view = ivPlaceholder8
        )
    )
}
