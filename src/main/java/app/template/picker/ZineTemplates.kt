package app.template.picker

import org.jalrovan.R

/**
 * Zine category with 20 templates, ZINE_1 to ZINE_20, each paired with the thumbnail drawable of
 * the same number. Only the first two entries set visible = true; the others keep the TemplateItem
 * default. While not unlocked, an item that is not visible shows a lock, and a click on it opens
 * the templates screen rather than adding the template. Keep each StickerType and drawable number
 * matched when editing.
 */
class ZineTemplates : TemplateCategory(
    name = "Zine",
    items = listOf(
        TemplateItem(
            type = StickerType.ZINE_1,
            iconRes = R.drawable.template_thumbnail_zine_1,
            visible = true
        ),
        TemplateItem(
            type = StickerType.ZINE_2,
            iconRes = R.drawable.template_thumbnail_zine_2,
            visible = true
        ),
        TemplateItem(
            type = StickerType.ZINE_3,
            iconRes = R.drawable.template_thumbnail_zine_3
        ),
        TemplateItem(
            type = StickerType.ZINE_4,
            iconRes = R.drawable.template_thumbnail_zine_4
        ),
        TemplateItem(
            type = StickerType.ZINE_5,
            iconRes = R.drawable.template_thumbnail_zine_5
        ),
        TemplateItem(
            type = StickerType.ZINE_6,
            iconRes = R.drawable.template_thumbnail_zine_6
        ),
        TemplateItem(
            type = StickerType.ZINE_7,
            iconRes = R.drawable.template_thumbnail_zine_7
        ),
        TemplateItem(
            type = StickerType.ZINE_8,
            iconRes = R.drawable.template_thumbnail_zine_8
        ),
        TemplateItem(
            type = StickerType.ZINE_9,
            iconRes = R.drawable.template_thumbnail_zine_9
        ),
        TemplateItem(
            type = StickerType.ZINE_10,
            iconRes = R.drawable.template_thumbnail_zine_10
        ),
        TemplateItem(
            type = StickerType.ZINE_11,
            iconRes = R.drawable.template_thumbnail_zine_11
        ),
        TemplateItem(
            type = StickerType.ZINE_12,
            iconRes = R.drawable.template_thumbnail_zine_12
        ),
        TemplateItem(
            type = StickerType.ZINE_13,
            iconRes = R.drawable.template_thumbnail_zine_13
        ),
        TemplateItem(
            type = StickerType.ZINE_14,
            iconRes = R.drawable.template_thumbnail_zine_14
        ),
        TemplateItem(
            type = StickerType.ZINE_15,
            iconRes = R.drawable.template_thumbnail_zine_15
        ),
        TemplateItem(
            type = StickerType.ZINE_16,
            iconRes = R.drawable.template_thumbnail_zine_16
        ),
        TemplateItem(
            type = StickerType.ZINE_17,
            iconRes = R.drawable.template_thumbnail_zine_17
        ),
        TemplateItem(
            type = StickerType.ZINE_18,
            iconRes = R.drawable.template_thumbnail_zine_18
        ),
        TemplateItem(
            type = StickerType.ZINE_19,
            iconRes = R.drawable.template_thumbnail_zine_19
        ),
        TemplateItem(
            type = StickerType.ZINE_20,
            iconRes = R.drawable.template_thumbnail_zine_20
        ),
    )
)
