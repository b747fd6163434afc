package app.template.picker

import org.jalrovan.R

/**
 * Class representing the "Film Black" category of template items.
 *
 * This category contains a list of template items related to film black templates.
 */
class FilmBlackTemplates : TemplateCategory(
    "Film Black",
    listOf(
        TemplateItem(StickerType.FILMBLACK_1, R.drawable.template_thumbnail_filmblack_1, true),
        TemplateItem(StickerType.FILMBLACK_2, R.drawable.template_thumbnail_filmblack_2, true),

        TemplateItem(StickerType.FILMBLACK_3, R.drawable.template_thumbnail_filmblack_3),
        TemplateItem(StickerType.FILMBLACK_4, R.drawable.template_thumbnail_filmblack_4),
        TemplateItem(StickerType.FILMBLACK_5, R.drawable.template_thumbnail_filmblack_5),
        TemplateItem(StickerType.FILMBLACK_6, R.drawable.template_thumbnail_filmblack_6),
        TemplateItem(StickerType.FILMBLACK_7, R.drawable.template_thumbnail_filmblack_7),
        TemplateItem(StickerType.FILMBLACK_8, R.drawable.template_thumbnail_filmblack_8),
        TemplateItem(StickerType.FILMBLACK_9, R.drawable.template_thumbnail_filmblack_9),
        TemplateItem(StickerType.FILMBLACK_10, R.drawable.template_thumbnail_filmblack_10),
        TemplateItem(StickerType.FILMBLACK_11, R.drawable.template_thumbnail_filmblack_11),
        TemplateItem(StickerType.FILMBLACK_12, R.drawable.template_thumbnail_filmblack_12),
        TemplateItem(StickerType.FILMBLACK_13, R.drawable.template_thumbnail_filmblack_13),
        TemplateItem(StickerType.FILMBLACK_14, R.drawable.template_thumbnail_filmblack_14),
        TemplateItem(StickerType.FILMBLACK_15, R.drawable.template_thumbnail_filmblack_15),
    )
)
