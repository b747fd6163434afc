package app.template.picker

import org.jalrovan.R

/**
 * A class representing a collection of Editorial templates.
 */
class EditorialTemplates : TemplateCategory(
    "Editorial",
    listOf(
        TemplateItem(TemplateType.EDITORIAL_1, R.drawable.template_thumbnail_editorial_1, true),
        TemplateItem(TemplateType.EDITORIAL_2, R.drawable.template_thumbnail_editorial_2, true),

        TemplateItem(TemplateType.EDITORIAL_3, R.drawable.template_thumbnail_editorial_3),
        TemplateItem(TemplateType.EDITORIAL_4, R.drawable.template_thumbnail_editorial_4),
        TemplateItem(TemplateType.EDITORIAL_6, R.drawable.template_thumbnail_editorial_6),
        TemplateItem(TemplateType.EDITORIAL_7, R.drawable.template_thumbnail_editorial_7),
        TemplateItem(TemplateType.EDITORIAL_8, R.drawable.template_thumbnail_editorial_8),
        TemplateItem(TemplateType.EDITORIAL_9, R.drawable.template_thumbnail_editorial_9),
        TemplateItem(TemplateType.EDITORIAL_10, R.drawable.template_thumbnail_editorial_10),
        TemplateItem(TemplateType.EDITORIAL_11, R.drawable.template_thumbnail_editorial_11),
        TemplateItem(TemplateType.EDITORIAL_12, R.drawable.template_thumbnail_editorial_12),
        TemplateItem(TemplateType.EDITORIAL_13, R.drawable.template_thumbnail_editorial_13),
        TemplateItem(TemplateType.EDITORIAL_14, R.drawable.template_thumbnail_editorial_14),
        TemplateItem(TemplateType.EDITORIAL_15, R.drawable.template_thumbnail_editorial_15),
        TemplateItem(TemplateType.EDITORIAL_16, R.drawable.template_thumbnail_editorial_16),
        TemplateItem(TemplateType.EDITORIAL_17, R.drawable.template_thumbnail_editorial_17),
        TemplateItem(TemplateType.EDITORIAL_18, R.drawable.template_thumbnail_editorial_18),
        TemplateItem(TemplateType.EDITORIAL_19, R.drawable.template_thumbnail_editorial_19),
        TemplateItem(TemplateType.EDITORIAL_20, R.drawable.template_thumbnail_editorial_20),
        TemplateItem(TemplateType.EDITORIAL_21, R.drawable.template_thumbnail_editorial_21),
        TemplateItem(TemplateType.EDITORIAL_22, R.drawable.template_thumbnail_editorial_22),
        TemplateItem(TemplateType.EDITORIAL_23, R.drawable.template_thumbnail_editorial_23),
    )
)
