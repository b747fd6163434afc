/*
 * Supplies a black-backed template from fragment_templates_cyber_7 holding two placeholder items
 * that differ mainly in their second value, with layers vLayer2 and vFixedParentStickers numbered
 * 2 and 3. Lookups use requireView(), so the hooks run only while the inflated view exists.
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

class CyberTemplate7Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(2, requireView().findViewById(ViewIds.vLayer2)),
        Pair(3, requireView().findViewById(ViewIds.vFixedParentStickers)),
    )

    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#000000")

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    /**
     * Both items share the third value 0.4587. Their first values differ by only 0.0014 (0.4013
     * and 0.4027), their second values are 0.3403 and 0.5322, and the fourth value falls from
     * 0.1679 to 0.1064.
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(
            area = Area(0.4013, 0.3403, 0.4587, 0.1679),
            view = requireView().findViewById(ViewIds.ivPlaceholder1)
        ),
        TemplateItem(
            area = Area(0.4027, 0.5322, 0.4587, 0.1064),
            view = requireView().findViewById(ViewIds.ivPlaceholder2)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_7, container, false)
    }
}
