/*
 * Gives the template base a single-photo editorial layout whose only layout, vStickers, is keyed
 * 1. Read as left, top, width and height, the one placeholder spans the full width from 0 to 1.0
 * and runs from 0.0945 to 0.8329 down.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_editorial_8.*
import org.jalrovan.R

class EditorialTemplate8Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
            1 to vStickers,
        )

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems() = listOf(
            TemplateItem(
                view = ivPlaceholder1,
                area = Area(
                    0.0000,
                    0.0945,
                    1.0000,
                    0.7384
                )
            )
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the returned view, so it is inflated with attachToRoot
        // false.
        return inflater.inflate(R.layout.fragment_templates_editorial_8, container, false)
    }
}
