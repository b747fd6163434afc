/*
 * Supplies a black-backed template from fragment_templates_cyber_5 with one placeholder item and
 * two layers: vLayer2 numbered 1 and vFixedParentStickers numbered 2. The hooks read views through
 * requireView(), so they work only between onCreateView and the destruction of the view.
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

class CyberTemplate5Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(1, requireView().findViewById(ViewIds.vLayer2)),
        Pair(2, requireView().findViewById(ViewIds.vFixedParentStickers)),
    )

    /**
     * A six-digit string parses with full alpha, giving opaque black, 0xFF000000. The string is
     * parsed again on each call.
     */
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#000000")

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(
            area = Area(0.1027, 0.2084, 0.7947, 0.5937),
            view = requireView().findViewById(ViewIds.ivPlaceholder1)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_5, container, false)
    }
}
