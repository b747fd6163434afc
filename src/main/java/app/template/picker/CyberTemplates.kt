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
        TemplateItem(StickerType.CYBER_1, R.drawable.template_thumbnail_cyber_1, true),
        TemplateItem(StickerType.CYBER_2, R.drawable.template_thumbnail_cyber_2, true),

        TemplateItem(StickerType.CYBER_3, R.drawable.template_thumbnail_cyber_3),
        TemplateItem(StickerType.CYBER_4, R.drawable.template_thumbnail_cyber_4),
        TemplateItem(StickerType.CYBER_5, R.drawable.template_thumbnail_cyber_5),
        TemplateItem(StickerType.CYBER_6, R.drawable.template_thumbnail_cyber_6),
        TemplateItem(StickerType.CYBER_7, R.drawable.template_thumbnail_cyber_7),
        TemplateItem(StickerType.CYBER_8, R.drawable.template_thumbnail_cyber_8),
        TemplateItem(StickerType.CYBER_9, R.drawable.template_thumbnail_cyber_9),
        TemplateItem(StickerType.CYBER_10, R.drawable.template_thumbnail_cyber_10),
        TemplateItem(StickerType.CYBER_11, R.drawable.template_thumbnail_cyber_11),
        TemplateItem(StickerType.CYBER_12, R.drawable.template_thumbnail_cyber_12),
        TemplateItem(StickerType.CYBER_13, R.drawable.template_thumbnail_cyber_13),
        TemplateItem(StickerType.CYBER_14, R.drawable.template_thumbnail_cyber_14),
        TemplateItem(StickerType.CYBER_15, R.drawable.template_thumbnail_cyber_15),
    )
)
