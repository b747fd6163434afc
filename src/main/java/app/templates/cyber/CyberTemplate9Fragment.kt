/*
 * Supplies a template from fragment_templates_cyber_9 with a light default background color, two
 * placeholder items, and layers vLayer2 and vFixedParentStickers numbered 2 and 3. Every hook
 * after onCreateView reads views through requireView(), so the view must exist when they are
 * called.
 */
package app.templates.cyber

import android.graphics.Color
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

class CyberTemplate9Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(2, requireView().findViewById(ViewIds.vLayer2)),
        Pair(3, requireView().findViewById(ViewIds.vFixedParentStickers)),
    )

    /**
     * Parsed with full alpha as 0xFFFDCDB5, this is the only non-black default among the overrides
     * of this method here.
     */
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#FDCDB5")

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    /**
     * Both items share the first value 0.0640 and the last two values 0.5813 and 0.5817. Only the
     * second value changes, from 0.0307 to 0.6634.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(
            area = Area(0.0640, 0.0307, 0.5813, 0.5817),
            view = requireView().findViewById(ViewIds.ivPlaceholder1)
        ),
        TemplateItem(
            area = Area(0.0640, 0.6634, 0.5813, 0.5817),
            view = requireView().findViewById(ViewIds.ivPlaceholder2)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_9, container, false)
    }
}
