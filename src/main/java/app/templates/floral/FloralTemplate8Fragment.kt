/*
 * Wires a floral layout into the template base with two numbered layers and one placeholder area.
 */
package app.templates.floral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_floral_8.*
import org.jalrovan.R

class FloralTemplate8Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_floral_8, container, false)

    /**
     * Two layers are listed, keyed 1 and 2, so vStickers is registered alongside vLayer2.
     */
    override fun getLayers() = listOf(
        Pair(
            1,
            vLayer2
        ),
        Pair(
            2,
            vStickers
        )
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * The Area runs from 0.0 to 1.0 in its first and third values and from 0.0 to 0.6957 in its
     * second and fourth.
     */
    override fun loadItems() = listOf(
        TemplateItem(
            Area(
                0.0,
                0.0,
                1.0,
                0.6957
            ),
            view = ivPlaceholder1
        )
    )
}
