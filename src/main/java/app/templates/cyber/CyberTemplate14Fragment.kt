/*
 * Declares a template on fragment_templates_cyber_14 with one placeholder and two layers. Its
 * views come from the inflated layout through Kotlin synthetic references and can only be reached
 * after onCreateView has returned.
 */
package app.templates.cyber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_cyber_14.*
import org.jalrovan.R

class CyberTemplate14Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_14, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(1,vLayer2)
        val layer6 = Pair(2,vStickers)
        return listOf(layer0,layer6)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems(): List<TemplateItem> {
        // Area(0.0, 0.0, 1.0, 1.0) gives the single placeholder the full 0 to 1 range on every
        // value.
        val item1 = TemplateItem(
            area = Area(0.0, 0.0, 1.0, 1.0),
            view = ivPlaceholder1
        )

        return listOf(item1 )
    }
}
