/*
 * Sets up a template with one placeholder and one layer at index 1, paired with vLayer2. It adds
 * no padding adjustment or overlay of its own, so applyBackground and onLayoutReady keep the base
 * class's behavior. All views come from the layout inflated in onCreateView through requireView.
 */
package app.templates.filmwhite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R

class FilmWhite8Fragment : BaseTemplateFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_templates_filmwhite_8, container, false)

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> =
        buildList {
            add(Pair(1, requireView().findViewById(ViewIds.vLayer2)))
        }

    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.1853, 0.2510, 0.6807, 0.4820),
                view = requireView().findViewById(ViewIds.ivPlaceholder1),
            ),
        )
}
