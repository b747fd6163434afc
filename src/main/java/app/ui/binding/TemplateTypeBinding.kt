/*
 * Marks which template style is selected in the picker. For a style label, it compares the view's
 * id with the given TemplateStyle, picks the selected or unselected picker background, and assigns
 * that drawable to the view.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.template.picker.TemplateStyle
import app.utils.getDrawableRes
import org.jalrovan.R

object TemplateTypeBinding {

    /**
     * JvmStatic exposes this as a static method on TemplateTypeBinding for Java callers. A null
     * type equals no style, so every view gets the unselected background. With CLEAN, tvClean gets
     * the selected drawable and tvZine gets the unselected one.
     */
    @JvmStatic
    fun bindTemplateBackground(view: TextView, type: TemplateStyle?) {
        val drawableId: Drawable? = when (view.id) {
            R.id.tvCyber -> {
                if (type == TemplateStyle.CYBER) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvEditorial -> {
                if (type == TemplateStyle.EDITORIAL) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvLine -> {
                if (type == TemplateStyle.LINE) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvZine -> {
                if (type == TemplateStyle.ZINE) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvClean -> {
                if (type == TemplateStyle.CLEAN) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvFilmBlack -> {
                if (type == TemplateStyle.FILM_BLACK) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvFloral -> {
                if (type == TemplateStyle.FLORAL) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvFilmWhite -> {
                if (type == TemplateStyle.FILM_WHITE) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            R.id.tvHypervisual -> {
                if (type == TemplateStyle.HYPERVISUAL) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
            else ->{
                // Views with any id not listed above follow the FLORAL rule, so they show as
                // selected whenever the type is FLORAL.
                if (type == TemplateStyle.FLORAL) getDrawableRes(R.drawable.background_template_picker_selected)
                else getDrawableRes(R.drawable.background_template_picker_unselected)
            }
        }
        // Assigning the result replaces any earlier background. If getDrawableRes returns null,
        // the view is left with no background.
        view.background = drawableId
    }
}
