/*
 * Zine page with two image placeholders, two containers and a default background, which also
 * recolors its decorative views whenever the background changes. applyBackground first lets
 * BaseTemplateFragment apply the color and ratio. It then paints the accent image and four helper
 * views with that same color so they match it.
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
import kotlinx.android.synthetic.main.fragment_templates_zine_16.*
import org.jalrovan.R

class ZineTemplate16Fragment : BaseTemplateFragment() {
    
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        1 to vLayer2,
        2 to vFixedParentStickers,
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
        return inflater.inflate(R.layout.fragment_templates_zine_16, container, false)
    }
    
    /**
     * ratio is only passed to super; the extra views take just the color.
     */
    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)
        // ImageView.setColorFilter with a plain color int tints with SRC_ATOP, so the image keeps
        // its shape but takes the background color.
        ivAccent1.setColorFilter(color)
        vHelper1.setBackgroundColor(color)
        vHelper2.setBackgroundColor(color)
        vHelper3.setBackgroundColor(color)
        vHelper4.setBackgroundColor(color)
    }
    //endregion
}
