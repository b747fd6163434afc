/*
 * Zine page like the other recoloring template, with vLayer2 keyed by 2, vFixedParentStickers
 * keyed by 3, two image placeholders and a default background. When the background changes,
 * applyBackground runs the base version, then tints two accent images and fills six helper views
 * with the same color.
 */
package app.templates.zine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_17.*
import org.jalrovan.R

class ZineTemplate17Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        2 to vLayer2,
        3 to vFixedParentStickers
    )
    
    override fun getDefaultBackgroundColor(): Int = Color.parseColor("#0F0F0F")
    
    override fun getContentView(): ViewGroup = vParent
    
    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = ivPlaceholder1),
        TemplateItem(view = ivPlaceholder2)
    )
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_templates_zine_17, container, false)
    }
    
    /**
     * The base call runs first, then the decorations take the same color. A helper view added to
     * the layout but not listed here keeps the color the layout gives it, and every view named
     * here must exist in fragment_templates_zine_17.
     */
    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)
        ivAccent1.setColorFilter(color)
        ivAccent2.setColorFilter(color)
        vHelper1.setBackgroundColor(color)
        vHelper2.setBackgroundColor(color)
        vHelper3.setBackgroundColor(color)
        vHelper4.setBackgroundColor(color)
        vHelper5.setBackgroundColor(color)
        vHelper6.setBackgroundColor(color)
    }
    //endregion
}
