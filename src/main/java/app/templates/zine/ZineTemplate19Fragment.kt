/*
 * Zine template 19 supplies the base template class with its inflated layout, the root view
 * vParent and one item bound to ivPlaceholder1. It also passes the layers vLayer2 and
 * vFixedParentStickers, paired with 1 and 2. It overrides neither the background colour nor
 * background handling, so the base class behaviour stays.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_19.*
import org.jalrovan.R

class ZineTemplate19Fragment : BaseTemplateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_zine_19, container, false)
    }

    override fun getContentView(): ViewGroup {
        return vParent
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
                Pair(1, vLayer2),
                Pair(2, vFixedParentStickers))
    }

    override fun loadItems(): List<TemplateItem> {
        return listOf(
                TemplateItem(view = ivPlaceholder1)
        )
    }
}
