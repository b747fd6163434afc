package app.template.picker

import org.jalrovan.R

/**
 * Hypervisual category with 21 templates, HYPERVISUAL_1 to HYPERVISUAL_21, each paired with the
 * thumbnail drawable of the same number. Only the first two entries pass visible = true; the rest
 * take the TemplateItem default. When the thumbnails adapter is not unlocked, an item that is not
 * visible is drawn with a lock icon, and a click on it opens the templates screen instead of
 * adding the template. To add a template, append a TemplateItem with a matching TemplateType and
 * drawable.
 */
class HypervisualTemplates : TemplateCategory(
    name = "Hypervisual",
    items = listOf(
        TemplateItem(
            type = TemplateType.HYPERVISUAL_1,
            iconRes = R.drawable.template_thumbnail_hyper_1,
            visible = true
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_2,
            iconRes = R.drawable.template_thumbnail_hyper_2,
            visible = true
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_3,
            iconRes = R.drawable.template_thumbnail_hyper_3
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_4,
            iconRes = R.drawable.template_thumbnail_hyper_4
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_5,
            iconRes = R.drawable.template_thumbnail_hyper_5
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_6,
            iconRes = R.drawable.template_thumbnail_hyper_6
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_7,
            iconRes = R.drawable.template_thumbnail_hyper_7
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_8,
            iconRes = R.drawable.template_thumbnail_hyper_8
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_9,
            iconRes = R.drawable.template_thumbnail_hyper_9
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_10,
            iconRes = R.drawable.template_thumbnail_hyper_10
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_11,
            iconRes = R.drawable.template_thumbnail_hyper_11
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_12,
            iconRes = R.drawable.template_thumbnail_hyper_12
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_13,
            iconRes = R.drawable.template_thumbnail_hyper_13
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_14,
            iconRes = R.drawable.template_thumbnail_hyper_14
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_15,
            iconRes = R.drawable.template_thumbnail_hyper_15
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_16,
            iconRes = R.drawable.template_thumbnail_hyper_16
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_17,
            iconRes = R.drawable.template_thumbnail_hyper_17
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_18,
            iconRes = R.drawable.template_thumbnail_hyper_18
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_19,
            iconRes = R.drawable.template_thumbnail_hyper_19
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_20,
            iconRes = R.drawable.template_thumbnail_hyper_20
        ),
        TemplateItem(
            type = TemplateType.HYPERVISUAL_21,
            iconRes = R.drawable.template_thumbnail_hyper_21
        ),

        )
)
