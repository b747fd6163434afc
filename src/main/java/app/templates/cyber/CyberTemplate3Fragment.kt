/*
 * Inflates the fragment_templates_cyber_3 layout and answers the BaseTemplateFragment hooks with
 * views found in it: one ConstraintLayout layer numbered 1, the vParent content container and a
 * single placeholder item with a fixed fractional area. Every hook after onCreateView calls
 * requireView(), so it throws IllegalStateException if reached before the view is created or after
 * it is destroyed.
 */
package app.templates.cyber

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

class CyberTemplate3Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(1, requireView().findViewById(ViewIds.vStickers)),
    )

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(
            area = Area(0.032, 0.018, 0.936, 0.7931),
            view = requireView().findViewById(ViewIds.ivPlaceholder1)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_3, container, false)
    }
}
