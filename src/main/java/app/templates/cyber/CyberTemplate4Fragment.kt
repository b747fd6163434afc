/*
 * Builds a two-item template from fragment_templates_cyber_4, with two ConstraintLayout layers
 * numbered 2 and 3. The first placeholder gets the area 0.0, 0.0, 1.0, 1.0, and the second gets
 * 0.1493, 0.3073, 0.7013, 0.3488. This template also changes the first placeholder's padding
 * factors each time a background is applied. Hooks read views through requireView(), so they need
 * the inflated view.
 */
package app.templates.cyber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class CyberTemplate4Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(2, requireView().findViewById(ViewIds.vLayer3)),
        Pair(3, requireView().findViewById(ViewIds.vStickers)),
    )

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(
            area = Area(0.0, 0.0, 1.0, 1.0),
            view = requireView().findViewById(ViewIds.ivPlaceholder1)
        ),
        TemplateItem(
            area = Area(0.1493, 0.3073, 0.7013, 0.3488),
            view = requireView().findViewById(ViewIds.ivPlaceholder2)
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_4, container, false)
    }

    /**
     * Runs the base background logic first and then sets the two factors, so these are the last
     * values this method writes, whatever super did. Placeholder1 is looked up again on every
     * call.
     */
    override fun applyBackground(position: Int, ratio: AspectRatio) {
        super.applyBackground(position, ratio)
        requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)
            .paddingBottomFactor = 0.70f
        requireView().findViewById<TemplateImageView>(ViewIds.ivPlaceholder1)
            .paddingTopFactor = 0.05f
    }
}
