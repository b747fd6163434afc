/*
 * Supplies a black-backed grid template from fragment_templates_cyber_8: twelve placeholder items
 * whose areas form three columns by four rows with one shared pair of last values, and a single
 * layer, vLayer1, numbered 0. The layout is inflated in onCreateView. The other hooks then find
 * the parent, the layer and the placeholders through requireView(), so they fail with
 * IllegalStateException if called without a live view.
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

class CyberTemplate8Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(0, requireView().findViewById(ViewIds.vLayer1)),
    )

    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#000000")

    override fun getContentView(): ViewGroup {
        return requireView().findViewById(ViewIds.vParent)
    }

    /**
     * Items run row by row. The first value cycles 0.0320, 0.3440, 0.6560, each step 0.312, while
     * the second value starts at 0.1034 and rises by about 0.2197 per row to 0.3231, 0.5427 and
     * 0.7624. Every item keeps 0.3126 and 0.2196, so placeholder N sits in column (N-1) mod 3 and
     * row (N-1) div 3. For example, placeholder 8 gives column 1, row 2, which matches 0.3440,
     * 0.5427.
     */
    override fun loadItems(): List<TemplateItem> =
        listOf(
            TemplateItem(
                area = Area(0.0320, 0.1034, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder1)
            ),
            TemplateItem(
                area = Area(0.3440, 0.1034, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder2)
            ),
            TemplateItem(
                area = Area(0.6560, 0.1034, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder3)
            ),
            TemplateItem(
                area = Area(0.0320, 0.3231, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder4)
            ),
            TemplateItem(
                area = Area(0.3440, 0.3231, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder5)
            ),
            TemplateItem(
                area = Area(0.6560, 0.3231, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder6)
            ),
            TemplateItem(
                area = Area(0.0320, 0.5427, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder7)
            ),
            TemplateItem(
                area = Area(0.3440, 0.5427, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder8)
            ),
            TemplateItem(
                area = Area(0.6560, 0.5427, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder9)
            ),
            TemplateItem(
                area = Area(0.0320, 0.7624, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder10)
            ),
            TemplateItem(
                area = Area(0.3440, 0.7624, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder11)
            ),
            TemplateItem(
                area = Area(0.6560, 0.7624, 0.3126, 0.2196),
                view = requireView().findViewById(ViewIds.ivPlaceholder12)
            )
        )


    /**
     * Inflates without attaching and passes the container only for layout parameters; the fragment
     * framework adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_templates_cyber_8, container, false)
    }
}
