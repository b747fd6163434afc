/*
 * Builds a zine page with two image placeholders and one sticker container, and hands them to
 * BaseTemplateFragment through its overrides. onCreateView inflates the layout first. The
 * synthetic view references in the other overrides resolve against that inflated view, so they
 * only work once it exists.
 */
package app.templates.zine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_zine_10.*
import org.jalrovan.R

class ZineTemplate10Fragment : BaseTemplateFragment() {
    //region Views and methods related to Template
    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        2 to vFixedParentStickers
    )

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
        // attachToRoot is false because the fragment host adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.fragment_templates_zine_10, container, false)
    }
    //endregion
}
