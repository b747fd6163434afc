/*
 * Fills in the hooks of BaseTemplateFragment for one layout. onCreateView inflates
 * fragment_templates_clean_9, and the other overrides return views from that inflated layout
 * through Kotlin synthetic references, so they only work once onCreateView has returned a view.
 * The template has one sticker layer and one placeholder item, whose Area values are all fractions
 * between 0 and 1.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_9.*
import org.jalrovan.R

class CleanTemplate9Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_clean_9, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(1,vStickers)
        return listOf(layer0)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        val item1 = TemplateItem(
            area = Area(0.000, 0.162, 1.000, 0.595),
            view = ivPlaceholder1
        )
        return listOf(item1)
    }
}
