/*
 * Builds a four-photo film template: one placeholder spans the whole 0..1 Area, and three smaller
 * ones stack in a column. onLayoutReady adds a screen blend on vLayer4. applyBackground extends
 * the base behaviour by adjusting the full-size placeholder's padding factors each time a
 * background is applied.
 */
package app.templates.filmblack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_filmblack_6.*
import org.jalrovan.R

class FilmblackTemplate6Fragment : BaseTemplateFragment() {

    override fun onLayoutReady() {
        // The blend's first and third values add up to 1.0 (0.6267 + 0.3733), and its fourth value
        // 0.8711 exceeds where the lowest small slot ends (0.5637 + 0.2519 = 0.8156).
        addScreenBlend(vLayer4, Area(0.6267, 0.0, 0.3733, 0.8711), R.drawable.filmblack_background_6_1, 5)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(1, vLayer2)
    )

    override fun getContentView(): ViewGroup = vParent

    /**
     * The three small slots share the first value 0.68 and the same size. Their second values step
     * by about 0.2728 (0.018, 0.2909, 0.5637).
     */
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(area = Area(0.0, 0.0, 1.0, 1.0), view = ivPlaceholder1),
        TemplateItem(area = Area(0.68, 0.018, 0.2773, 0.2519), view = ivPlaceholder2),
        TemplateItem(area = Area(0.68, 0.2909, 0.2773, 0.2519), view = ivPlaceholder3),
        TemplateItem(area = Area(0.68, 0.5637, 0.2773, 0.2519), view = ivPlaceholder4),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_6, container, false)
    }

    override fun applyBackground(position: Int, aspectRatio: AspectRatio) {
        // The base call runs first, so the padding factors below are written after whatever it
        // sets for this position and aspect ratio.
        super.applyBackground(position, aspectRatio)
        // The full-size placeholder leaves room for the column of small photos on the right
        ivPlaceholder1.paddingLeftFactor = 0.2f
        ivPlaceholder1.paddingRightFactor = 0.6f
    }
}
