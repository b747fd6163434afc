package app.template.picker

import org.jalrovan.R

/**
 * Class representing the "Clean" category of template items.
 *
 * This category contains a list of template items related to clean templates.
 */
class CleanTemplates : TemplateCategory(
    "Clean",
    listOf(
        TemplateItem(TemplateType.CLEAN_1, R.drawable.template_thumbnail_clean_1, true),
        TemplateItem(TemplateType.CLEAN_2, R.drawable.template_thumbnail_clean_2, true),

        TemplateItem(TemplateType.CLEAN_3, R.drawable.template_thumbnail_clean_3),
        TemplateItem(TemplateType.CLEAN_4, R.drawable.template_thumbnail_clean_4),
        TemplateItem(TemplateType.CLEAN_5, R.drawable.template_thumbnail_clean_5),
        TemplateItem(TemplateType.CLEAN_6, R.drawable.template_thumbnail_clean_6),
        TemplateItem(TemplateType.CLEAN_7, R.drawable.template_thumbnail_clean_7),
        TemplateItem(TemplateType.CLEAN_8, R.drawable.template_thumbnail_clean_8),
        TemplateItem(TemplateType.CLEAN_9, R.drawable.template_thumbnail_clean_9),
        TemplateItem(TemplateType.CLEAN_10, R.drawable.template_thumbnail_clean_10),
        TemplateItem(TemplateType.CLEAN_11, R.drawable.template_thumbnail_clean_11),
        TemplateItem(TemplateType.CLEAN_12, R.drawable.template_thumbnail_clean_12),
        TemplateItem(TemplateType.CLEAN_13, R.drawable.template_thumbnail_clean_13),
        TemplateItem(TemplateType.CLEAN_14, R.drawable.template_thumbnail_clean_14),
        TemplateItem(TemplateType.CLEAN_15, R.drawable.template_thumbnail_clean_15),
        TemplateItem(TemplateType.CLEAN_16, R.drawable.template_thumbnail_clean_16),
    )
)
