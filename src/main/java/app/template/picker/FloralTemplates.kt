package app.template.picker

import org.jalrovan.R

/**
 * Class representing the "Floral" category of template items.
 *
 * This category contains a list of template items related to floral templates.
 */
class FloralTemplates : TemplateCategory(
    "Floral",
    listOf(
        TemplateItem(TemplateType.FLORAL_1, R.drawable.template_thumbnail_floral_1, true),
        TemplateItem(TemplateType.FLORAL_2, R.drawable.template_thumbnail_floral_2, true),

        TemplateItem(TemplateType.FLORAL_3, R.drawable.template_thumbnail_floral_3),
        TemplateItem(TemplateType.FLORAL_4, R.drawable.template_thumbnail_floral_4),
        TemplateItem(TemplateType.FLORAL_5, R.drawable.template_thumbnail_floral_5),
        TemplateItem(TemplateType.FLORAL_6, R.drawable.template_thumbnail_floral_6),
        TemplateItem(TemplateType.FLORAL_7, R.drawable.template_thumbnail_floral_7),
        TemplateItem(TemplateType.FLORAL_8, R.drawable.template_thumbnail_floral_8),
        TemplateItem(TemplateType.FLORAL_9, R.drawable.template_thumbnail_floral_9),
        TemplateItem(TemplateType.FLORAL_10, R.drawable.template_thumbnail_floral_10),
        TemplateItem(TemplateType.FLORAL_11, R.drawable.template_thumbnail_floral_11),
        TemplateItem(TemplateType.FLORAL_12, R.drawable.template_thumbnail_floral_12),
        TemplateItem(TemplateType.FLORAL_13, R.drawable.template_thumbnail_floral_13),
        TemplateItem(TemplateType.FLORAL_14, R.drawable.template_thumbnail_floral_14),
        TemplateItem(TemplateType.FLORAL_15, R.drawable.template_thumbnail_floral_15),
    )
)
