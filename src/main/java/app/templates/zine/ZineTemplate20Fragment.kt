/*
 * Zine template 20 inflates its layout and gives the base template class the root view vParent,
 * one item bound to ivPlaceholder1 and a single layer, vFixedParentStickers, paired with 1. It
 * keeps the base background colour and background handling. Each override reads synthetic views,
 * so it only works after onCreateView.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_20.*
import org.jalrovan.R

class ZineTemplate20Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_20, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(Pair(1, vFixedParentStickers))
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1)
        )
    }

}
