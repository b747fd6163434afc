/*
 * Builds a three-by-three grid of nine image placeholders from the clean_1 layout. onCreateView
 * inflates the layout, and getContentView and loadItems read vParent and the placeholders from it
 * through the synthetic import, so both depend on the view already existing.
 */
package app.templates.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import kotlinx.android.synthetic.main.fragment_templates_clean_1.*
import org.jalrovan.R

class Grid3x3Fragment : BaseTemplateFragment() {

    override fun getContentView(): ViewGroup = vParent

    override fun loadItems(): List<TemplateItem> {
        // Rows and columns step by 0.3333, giving offsets 0.0000, 0.3333 and 0.6666. Items go row
        // by row, so ivPlaceholder5 at (0.3333, 0.3333) is the centre cell and ivPlaceholder9 is
        // the bottom-right one.
        return listOf(
            TemplateItem(
                area = Area(0.0000,0.0000, 0.3333, 0.3333),
                view = ivPlaceholder1
            ),
            TemplateItem(
                area = Area(0.3333,0.0000,0.3333,0.3333),
                view = ivPlaceholder2
            ),
            TemplateItem(
                area = Area(0.6666,0.0000,0.3333,0.3333),
                view = ivPlaceholder3
            ),

            TemplateItem(
                area = Area(0.0000,0.3333, 0.3333, 0.3333),
                view = ivPlaceholder4
            ),
            TemplateItem(
                area = Area(0.3333,0.3333,0.3333,0.3333),
                view = ivPlaceholder5
            ),
            TemplateItem(
                area = Area(0.6666,0.3333,0.3333,0.3333),
                view = ivPlaceholder6
            ),

            TemplateItem(
                area = Area(0.0000,0.6666, 0.3333, 0.3333),
                view = ivPlaceholder7
            ),
            TemplateItem(
                area = Area(0.3333,0.6666,0.3333,0.3333),
                view = ivPlaceholder8
            ),
            TemplateItem(
                area = Area(0.6666,0.6666,0.3333,0.3333),
                view = ivPlaceholder9
            ),
        )
    }

    /**
     * Passing false for attachToRoot leaves the fragment host to add the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_templates_clean_1, container, false)

}
