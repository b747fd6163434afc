/*
 * Supplies a black-backed template from fragment_templates_cyber_6 with three placeholder items:
 * one large area and two narrow ones that share the third value 0.0933. Layers vLayer2 and
 * vFixedParentStickers are numbered 3 and 4. All lookups go through requireView(), so the hooks
 * need the inflated view.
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

class CyberTemplate6Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(3, requireView().findViewById(ViewIds.vLayer2)),
        Pair(4, requireView().findViewById(ViewIds.vFixedParentStickers)),
    )

    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#000000")

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    /**
     * Items are listed in placeholder order 1 to 3. The second and third differ in their first
     * value (0.0867 versus 0.8213) and their last value (0.3133 versus 0.1664), but keep the same
     * third value.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(
            area = Area(0.2053, 0.2114, 0.5893, 0.4960),
            view = requireView().findViewById(ViewIds.ivPlaceholder1)
        ),
        TemplateItem(
            area = Area(0.0867, 0.4633, 0.0933, 0.3133),
            view = requireView().findViewById(ViewIds.ivPlaceholder2)
        ),
        TemplateItem(
            area = Area(0.8213, 0.5435, 0.0933, 0.1664),
            view = requireView().findViewById(ViewIds.ivPlaceholder3)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_6, container, false)
    }
}
