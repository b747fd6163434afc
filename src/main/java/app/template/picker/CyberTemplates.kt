package app.template.picker

import org.jalrovan.R

/**
 * Class representing the "Cyber" category of template items.
 *
 * This category contains a list of template items related to cyber templates.
 */
class CyberTemplates : TemplateCategory(
    "Cyber",
    listOf(
        TemplateItem(TemplateType.CYBER_1, R.drawable.template_thumbnail_cyber_1, true),
        TemplateItem(TemplateType.CYBER_2, R.drawable.template_thumbnail_cyber_2, true),

        TemplateItem(TemplateType.CYBER_3, R.drawable.template_thumbnail_cyber_3),
        TemplateItem(TemplateType.CYBER_4, R.drawable.template_thumbnail_cyber_4),
        TemplateItem(TemplateType.CYBER_5, R.drawable.template_thumbnail_cyber_5),
        TemplateItem(TemplateType.CYBER_6, R.drawable.template_thumbnail_cyber_6),
        TemplateItem(TemplateType.CYBER_7, R.drawable.template_thumbnail_cyber_7),
        TemplateItem(TemplateType.CYBER_8, R.drawable.template_thumbnail_cyber_8),
        TemplateItem(TemplateType.CYBER_9, R.drawable.template_thumbnail_cyber_9),
        TemplateItem(TemplateType.CYBER_10, R.drawable.template_thumbnail_cyber_10),
        TemplateItem(TemplateType.CYBER_11, R.drawable.template_thumbnail_cyber_11),
        TemplateItem(TemplateType.CYBER_12, R.drawable.template_thumbnail_cyber_12),
        TemplateItem(TemplateType.CYBER_13, R.drawable.template_thumbnail_cyber_13),
        TemplateItem(TemplateType.CYBER_14, R.drawable.template_thumbnail_cyber_14),
        TemplateItem(TemplateType.CYBER_15, R.drawable.template_thumbnail_cyber_15),
    )
)
