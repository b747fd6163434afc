/*
 * Describes a single-placeholder template on fragment_templates_cyber_13, with one plain layer and
 * one fixed-parent sticker layer. It gets its views from the inflated layout through Kotlin
 * synthetic references, so they exist only after onCreateView has returned.
 */
package app.templates.cyber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_cyber_13.*
import org.jalrovan.R

class CyberTemplate13Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_templates_cyber_13, container, false)

    override fun getLayers(): List<Pair<Int,ConstraintLayout>> {
        val layer0 = Pair(1,vLayer2)
        // Only the pair reaches the base class, and the number it carries is 2, whatever the local
        // variable is called.
        val layer6 = Pair(2,vFixedParentStickers)
        return listOf(layer0,layer6)
    }
    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun loadItems() = listOf(
        TemplateItem(
            area = Area(0.2347, 0.0300, 0.7120, 0.9430),
            view = ivPlaceholder1
        ))
}
