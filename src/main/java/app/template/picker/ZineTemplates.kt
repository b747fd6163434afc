package app.template.picker

import org.jalrovan.R

/**
 * Zine category with 20 templates, ZINE_1 to ZINE_20, each paired with the thumbnail drawable of
 * the same number. Only the first two entries set visible = true; the others keep the TemplateItem
 * default. While not unlocked, an item that is not visible shows a lock, and a click on it opens
 * the templates screen rather than adding the template. Keep each TemplateType and drawable number
 * matched when editing.
 */
class ZineTemplates : TemplateCategory(
    name = "Zine",
    items = listOf(
        TemplateItem(
            type = TemplateType.ZINE_1,
            iconRes = R.drawable.template_thumbnail_zine_1,
            visible = true
        ),
        TemplateItem(
            type = TemplateType.ZINE_2,
            iconRes = R.drawable.template_thumbnail_zine_2,
            visible = true
        ),
        TemplateItem(
            type = TemplateType.ZINE_3,
            iconRes = R.drawable.template_thumbnail_zine_3
        ),
        TemplateItem(
            type = TemplateType.ZINE_4,
            iconRes = R.drawable.template_thumbnail_zine_4
        ),
        TemplateItem(
            type = TemplateType.ZINE_5,
            iconRes = R.drawable.template_thumbnail_zine_5
        ),
        TemplateItem(
            type = TemplateType.ZINE_6,
            iconRes = R.drawable.template_thumbnail_zine_6
        ),
        TemplateItem(
            type = TemplateType.ZINE_7,
            iconRes = R.drawable.template_thumbnail_zine_7
        ),
        TemplateItem(
            type = TemplateType.ZINE_8,
            iconRes = R.drawable.template_thumbnail_zine_8
        ),
        TemplateItem(
            type = TemplateType.ZINE_9,
            iconRes = R.drawable.template_thumbnail_zine_9
        ),
        TemplateItem(
            type = TemplateType.ZINE_10,
            iconRes = R.drawable.template_thumbnail_zine_10
        ),
        TemplateItem(
            type = TemplateType.ZINE_11,
            iconRes = R.drawable.template_thumbnail_zine_11
        ),
        TemplateItem(
            type = TemplateType.ZINE_12,
            iconRes = R.drawable.template_thumbnail_zine_12
        ),
        TemplateItem(
            type = TemplateType.ZINE_13,
            iconRes = R.drawable.template_thumbnail_zine_13
        ),
        TemplateItem(
            type = TemplateType.ZINE_14,
            iconRes = R.drawable.template_thumbnail_zine_14
        ),
        TemplateItem(
            type = TemplateType.ZINE_15,
            iconRes = R.drawable.template_thumbnail_zine_15
        ),
        TemplateItem(
            type = TemplateType.ZINE_16,
            iconRes = R.drawable.template_thumbnail_zine_16
        ),
        TemplateItem(
            type = TemplateType.ZINE_17,
            iconRes = R.drawable.template_thumbnail_zine_17
        ),
        TemplateItem(
            type = TemplateType.ZINE_18,
            iconRes = R.drawable.template_thumbnail_zine_18
        ),
        TemplateItem(
            type = TemplateType.ZINE_19,
            iconRes = R.drawable.template_thumbnail_zine_19
        ),
        TemplateItem(
            type = TemplateType.ZINE_20,
            iconRes = R.drawable.template_thumbnail_zine_20
        ),
    )
)
