/*
 * Line category of 12 templates, LINE_1 to LINE_12, each paired with the thumbnail drawable of the
 * same number. Only the first two entries set visible = true; the other ten take the TemplateItem
 * default. ThumbnailsAdapter draws a lock on an item that is not visible while unlocked is false.
 * A click on such an item opens the templates screen instead of adding the template.
 */
package app.template.picker

import org.jalrovan.R

/**
 * When adding an entry, keep its TemplateType and drawable number matched, and pass visible = true
 * only for items that should never show the lock.
 */
class LineTemplates : TemplateCategory(
    name = "Line",
    items = listOf(
        TemplateItem(
            type = TemplateType.LINE_1,
            iconRes = R.drawable.template_thumbnail_line_1,
            visible = true
        ),
        TemplateItem(
            type = TemplateType.LINE_2,
            iconRes = R.drawable.template_thumbnail_line_2,
            visible = true
        ),
        TemplateItem(
            type = TemplateType.LINE_3,
            iconRes = R.drawable.template_thumbnail_line_3
        ),
        TemplateItem(
            type = TemplateType.LINE_4,
            iconRes = R.drawable.template_thumbnail_line_4
        ),
        TemplateItem(
            type = TemplateType.LINE_5,
            iconRes = R.drawable.template_thumbnail_line_5
        ),
        TemplateItem(
            type = TemplateType.LINE_6,
            iconRes = R.drawable.template_thumbnail_line_6
        ),
        TemplateItem(
            type = TemplateType.LINE_7,
            iconRes = R.drawable.template_thumbnail_line_7
        ),
        TemplateItem(
            type = TemplateType.LINE_8,
            iconRes = R.drawable.template_thumbnail_line_8
        ),
        TemplateItem(
            type = TemplateType.LINE_9,
            iconRes = R.drawable.template_thumbnail_line_9
        ),
        TemplateItem(
            type = TemplateType.LINE_10,
            iconRes = R.drawable.template_thumbnail_line_10
        ),
        TemplateItem(
            type = TemplateType.LINE_11,
            iconRes = R.drawable.template_thumbnail_line_11
        ),
        TemplateItem(
            type = TemplateType.LINE_12,
            iconRes = R.drawable.template_thumbnail_line_12
        ),
    )
)
