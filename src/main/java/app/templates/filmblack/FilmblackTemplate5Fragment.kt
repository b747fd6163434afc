/*
 * Builds a single-photo film template on a black default background. onCreateView inflates the
 * layout, and loadItems binds ivPlaceholder1 to one Area. onLayoutReady adds a screen blend on
 * vLayer3 whose Area (0.0693, 0.2249) starts close to the photo's Area (0.1147, 0.2264).
 */
package app.templates.filmblack

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_filmblack_5.*
import org.jalrovan.R

class FilmblackTemplate5Fragment : BaseTemplateFragment() {

    override fun onLayoutReady() {
        addScreenBlend(vLayer3, Area(0.0693, 0.2249, 0.8613, 0.5502), R.drawable.filmblack_background_5_1, 2)
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        Pair(1, vLayer2)
    )

    /**
     * Color.parseColor returns opaque black, because a six-digit string carries no alpha part and
     * gets alpha 0xFF. No other template here overrides this default.
     */
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#000000")

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(area = Area(0.1147, 0.2264, 0.72, 0.5292), view = ivPlaceholder1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_filmblack_5, container, false)
    }
}
