/*
 * Places two side-by-side image placeholders across the top 0.651 of the frame and registers a
 * sticker layer, using the clean_8 layout.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_8.*
import org.jalrovan.R

class TopHalfStickerFragment : BaseTemplateFragment() {

    /**
     * vStickers is registered under key 2 here, while SingleStickerFragment uses key 1 for its own
     * vStickers.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
            2 to vStickers
        )
    }

    override fun getContentView(): ViewGroup = vParent

    /**
     * The left cell covers 0.0 to 0.5 across and the right cell 0.5 to 1.0, both 0.651 tall from
     * the top.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 0.5, 0.651),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.50,0.0,0.5,0.651),
                view = ivPlaceholder2
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_8, container, false)

}
