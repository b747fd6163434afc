/*
 * Connects a floral layout to the template base and adds a fixed default background color to the
 * usual layer, root and single placeholder.
 */
package app.templates.floral

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_floral_9.*
import org.jalrovan.R

class FloralTemplate9Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_floral_9, container, false)

    override fun getLayers() = listOf(
        Pair(
            1,
            vLayer2
        )
    )

    /**
     * Color.parseColor turns the six-digit hex string into an ARGB int with full alpha; a
     * malformed string would throw IllegalArgumentException, so the literal must stay well formed.
     */
    override fun getDefaultBackgroundColor() = Color.parseColor("#939393")

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems() = listOf(
        TemplateItem(
            Area(
                0.0,
                0.1357,
                1.0,
                0.7286
            ),
            view = ivPlaceholder1
        )
    )
}
