/*
 * Supplies the template base with one floral layout, its root group, one layer keyed 1 and one
 * placeholder confined to a fractional area.
 */
package app.templates.floral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_floral_7.*
import org.jalrovan.R

class FloralTemplate7Fragment : BaseTemplateFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_templates_floral_7, container, false)

    override fun getLayers() = listOf(
        Pair(
            1,
            vLayer2
        )
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * The synthetic ivPlaceholder1 is read from the view returned by onCreateView, so this list
     * can only be built after that call; the four Area values are all fractions below 1.
     */
    override fun loadItems() = listOf(
        TemplateItem(
            Area(
                0.1373,
                0.1387,
                0.7253,
                0.7226
            ),
            view = ivPlaceholder1
        )
    )
}
