/*
 * Stacks two half-height image placeholders like StackedFragment, but uses the clean_3 layout and
 * registers two extra layers. applyBackground extends the base colouring to a second background
 * view and sets padding factors on the edge the two placeholders share.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_3.*
import org.jalrovan.R

class StackedStickerFragment : BaseTemplateFragment() {

    /**
     * Layer keys 2 and 3 map to vLayer2 and vStickers, in that order.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
            2 to vLayer2,
            3 to vStickers
        )
    }

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 1.0, 0.5),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.00,0.5,1.0,0.5),
                view = ivPlaceholder2
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_3, container, false)

    
    override fun applyBackground(background: Int, ratio: AspectRatio) {
        super.applyBackground(background, ratio)
        // vBackground2 is painted with the same background value that the base call received.
        vBackground2.setBackgroundColor(background)
        // Both factors are 0.4, applied to the bottom of the top cell and the top of the bottom
        // cell, where the two meet at 0.5.
        ivPlaceholder1.paddingBottomFactor = 0.4f
        ivPlaceholder2.paddingTopFactor = 0.4f
    }

}
