package app.template.picker

import org.jalrovan.R

/**
 * A class representing a collection of Editorial templates.
 */
class EditorialTemplates : TemplateCategory(
    "Editorial",
    listOf(
        TemplateItem(StickerType.EDITORIAL_1, R.drawable.template_thumbnail_editorial_1, true),
        TemplateItem(StickerType.EDITORIAL_2, R.drawable.template_thumbnail_editorial_2, true),

        TemplateItem(StickerType.EDITORIAL_3, R.drawable.template_thumbnail_editorial_3),
        TemplateItem(StickerType.EDITORIAL_4, R.drawable.template_thumbnail_editorial_4),
        TemplateItem(StickerType.EDITORIAL_6, R.drawable.template_thumbnail_editorial_6),
        TemplateItem(StickerType.EDITORIAL_7, R.drawable.template_thumbnail_editorial_7),
        TemplateItem(StickerType.EDITORIAL_8, R.drawable.template_thumbnail_editorial_8),
        TemplateItem(StickerType.EDITORIAL_9, R.drawable.template_thumbnail_editorial_9),
        TemplateItem(StickerType.EDITORIAL_10, R.drawable.template_thumbnail_editorial_10),
        TemplateItem(StickerType.EDITORIAL_11, R.drawable.template_thumbnail_editorial_11),
        TemplateItem(StickerType.EDITORIAL_12, R.drawable.template_thumbnail_editorial_12),
        TemplateItem(StickerType.EDITORIAL_13, R.drawable.template_thumbnail_editorial_13),
        TemplateItem(StickerType.EDITORIAL_14, R.drawable.template_thumbnail_editorial_14),
        TemplateItem(StickerType.EDITORIAL_15, R.drawable.template_thumbnail_editorial_15),
        TemplateItem(StickerType.EDITORIAL_16, R.drawable.template_thumbnail_editorial_16),
        TemplateItem(StickerType.EDITORIAL_17, R.drawable.template_thumbnail_editorial_17),
        TemplateItem(StickerType.EDITORIAL_18, R.drawable.template_thumbnail_editorial_18),
        TemplateItem(StickerType.EDITORIAL_19, R.drawable.template_thumbnail_editorial_19),
        TemplateItem(StickerType.EDITORIAL_20, R.drawable.template_thumbnail_editorial_20),
        TemplateItem(StickerType.EDITORIAL_21, R.drawable.template_thumbnail_editorial_21),
        TemplateItem(StickerType.EDITORIAL_22, R.drawable.template_thumbnail_editorial_22),
        TemplateItem(StickerType.EDITORIAL_23, R.drawable.template_thumbnail_editorial_23),
    )
)
