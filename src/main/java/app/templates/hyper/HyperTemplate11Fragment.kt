/*
 * Plugs a five-placeholder layout into the template base without overriding getLayers, so the base
 * version of that method applies.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_hyper_11.*
import org.jalrovan.R

class HyperTemplate11Fragment : BaseTemplateFragment() {

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself; attaching here as well would add it twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_hyper_11, container, false)

    override fun getContentView(): ViewGroup = vParent

    /**
     * Items carry only views and no Area, listed from ivPlaceholder1 to ivPlaceholder5.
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
        ),
        TemplateItem(
            view = ivPlaceholder4
        ),
        TemplateItem(
            view = ivPlaceholder5
        )
    )
}
