/*
 * Binds one floral layout to the shared template base: it inflates the layout, then exposes its
 * root group, one numbered layer and a single placeholder with a fractional area.
 */
package app.templates.floral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_floral_6.*
import org.jalrovan.R

class FloralTemplate6Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_floral_6, container, false)

    override fun getLayers() = listOf(
        Pair(
            1,
            vLayer2
        )
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * All four Area values lie between 0 and 1, and the first and third add up to exactly 1.0
     * (0.0627 + 0.9373).
     */
    override fun loadItems() = listOf(
        TemplateItem(
            Area(
                0.0627,
                0.1454,
                0.9373,
                0.7091
            ),
            view = ivPlaceholder1
        )
    )
}
