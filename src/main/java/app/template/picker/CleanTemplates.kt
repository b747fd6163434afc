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
        TemplateItem(StickerType.CLEAN_1, R.drawable.template_thumbnail_clean_1, true),
        TemplateItem(StickerType.CLEAN_2, R.drawable.template_thumbnail_clean_2, true),

        TemplateItem(StickerType.CLEAN_3, R.drawable.template_thumbnail_clean_3),
        TemplateItem(StickerType.CLEAN_4, R.drawable.template_thumbnail_clean_4),
        TemplateItem(StickerType.CLEAN_5, R.drawable.template_thumbnail_clean_5),
        TemplateItem(StickerType.CLEAN_6, R.drawable.template_thumbnail_clean_6),
        TemplateItem(StickerType.CLEAN_7, R.drawable.template_thumbnail_clean_7),
        TemplateItem(StickerType.CLEAN_8, R.drawable.template_thumbnail_clean_8),
        TemplateItem(StickerType.CLEAN_9, R.drawable.template_thumbnail_clean_9),
        TemplateItem(StickerType.CLEAN_10, R.drawable.template_thumbnail_clean_10),
        TemplateItem(StickerType.CLEAN_11, R.drawable.template_thumbnail_clean_11),
        TemplateItem(StickerType.CLEAN_12, R.drawable.template_thumbnail_clean_12),
        TemplateItem(StickerType.CLEAN_13, R.drawable.template_thumbnail_clean_13),
        TemplateItem(StickerType.CLEAN_14, R.drawable.template_thumbnail_clean_14),
        TemplateItem(StickerType.CLEAN_15, R.drawable.template_thumbnail_clean_15),
        TemplateItem(StickerType.CLEAN_16, R.drawable.template_thumbnail_clean_16),
    )
)
