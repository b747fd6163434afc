/*
 * Sets up one image placeholder over the upper part of the frame plus one sticker layer, using the
 * clean_5 layout.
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
import kotlinx.android.synthetic.main.fragment_templates_clean_5.*
import org.jalrovan.R

class SingleStickerFragment : BaseTemplateFragment() {

    /**
     * Registers vStickers under layer key 1 as the single key-to-container pair handed to the base
     * fragment.
     */
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
        return listOf(
            1 to vStickers
        )
    }

    override fun getContentView(): ViewGroup = vParent

    /**
     * The placeholder spans the full width and 0.651 of the height, starting from the top.
     */
    override fun loadItems(): List<TemplateItem> {
        return listOf(
            TemplateItem(
                area = Area(0.00,0.0, 1.0, 0.651),
                view = ivPlaceholder1
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_5, container, false)

}
