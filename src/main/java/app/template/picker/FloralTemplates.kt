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
        TemplateItem(StickerType.FLORAL_1, R.drawable.template_thumbnail_floral_1, true),
        TemplateItem(StickerType.FLORAL_2, R.drawable.template_thumbnail_floral_2, true),

        TemplateItem(StickerType.FLORAL_3, R.drawable.template_thumbnail_floral_3),
        TemplateItem(StickerType.FLORAL_4, R.drawable.template_thumbnail_floral_4),
        TemplateItem(StickerType.FLORAL_5, R.drawable.template_thumbnail_floral_5),
        TemplateItem(StickerType.FLORAL_6, R.drawable.template_thumbnail_floral_6),
        TemplateItem(StickerType.FLORAL_7, R.drawable.template_thumbnail_floral_7),
        TemplateItem(StickerType.FLORAL_8, R.drawable.template_thumbnail_floral_8),
        TemplateItem(StickerType.FLORAL_9, R.drawable.template_thumbnail_floral_9),
        TemplateItem(StickerType.FLORAL_10, R.drawable.template_thumbnail_floral_10),
        TemplateItem(StickerType.FLORAL_11, R.drawable.template_thumbnail_floral_11),
        TemplateItem(StickerType.FLORAL_12, R.drawable.template_thumbnail_floral_12),
        TemplateItem(StickerType.FLORAL_13, R.drawable.template_thumbnail_floral_13),
        TemplateItem(StickerType.FLORAL_14, R.drawable.template_thumbnail_floral_14),
        TemplateItem(StickerType.FLORAL_15, R.drawable.template_thumbnail_floral_15),
    )
)
