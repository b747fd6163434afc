package app.template.picker

import org.jalrovan.R

/**
 * Line category with 12 templates, LINE_1 to LINE_12. Only the first two set visible = true. While
 * not unlocked, the rest show a lock and cannot be added.
 */
class LineTemplates : TemplateCategory(
    name = "Line",
    items = listOf(
        TemplateItem(
            type = StickerType.LINE_1,
            iconRes = R.drawable.template_thumbnail_line_1,
            visible = true
        ),
        TemplateItem(
            type = StickerType.LINE_2,
            iconRes = R.drawable.template_thumbnail_line_2,
            visible = true
        ),
        TemplateItem(
            type = StickerType.LINE_3,
            iconRes = R.drawable.template_thumbnail_line_3
        ),
        TemplateItem(
            type = StickerType.LINE_4,
            iconRes = R.drawable.template_thumbnail_line_4
        ),
        TemplateItem(
            type = StickerType.LINE_5,
            iconRes = R.drawable.template_thumbnail_line_5
        ),
        TemplateItem(
            type = StickerType.LINE_6,
            iconRes = R.drawable.template_thumbnail_line_6
        ),
        TemplateItem(
            type = StickerType.LINE_7,
            iconRes = R.drawable.template_thumbnail_line_7
        ),
        TemplateItem(
            type = StickerType.LINE_8,
            iconRes = R.drawable.template_thumbnail_line_8
        ),
        TemplateItem(
            type = StickerType.LINE_9,
            iconRes = R.drawable.template_thumbnail_line_9
        ),
        TemplateItem(
            type = StickerType.LINE_10,
            iconRes = R.drawable.template_thumbnail_line_10
        ),
        TemplateItem(
            type = StickerType.LINE_11,
            iconRes = R.drawable.template_thumbnail_line_11
        ),
        TemplateItem(
            type = StickerType.LINE_12,
            iconRes = R.drawable.template_thumbnail_line_12
        ),
    )
)
