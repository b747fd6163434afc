/*
 * Supplies a one-slot line template. It inflates its layout, exposes vParent as the content view,
 * offers vLayer2 under the key 1 as its only layer, and offers ivPlaceholder1 as the single item.
 * It has no applyBackground override, so it keeps only the inherited background handling.
 */
package app.ui.template.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R

class Line7Fragment : BaseTemplateFragment() {

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> = listOf(
        1 to requireView().findViewById<ConstraintLayout>(ViewIds.vLayer2)
    )

    override fun getContentView(): ViewGroup = requireView().findViewById(ViewIds.vParent)

    override fun loadItems(): List<TemplateItem> = listOf(
        TemplateItem(view = requireView().findViewById(ViewIds.ivPlaceholder1)),
    )

    /**
     * attachToRoot is false, so the fragment machinery adds the returned view to container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_line_7, container, false)
    }

}
