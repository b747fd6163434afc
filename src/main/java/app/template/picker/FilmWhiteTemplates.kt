package app.template.picker

import org.jalrovan.R

/**
 * The thumbnail numbers do not follow the type numbers for FILMWHITE_1, 3, 6, 7 and 10; for
 * example, FILMWHITE_1 shows thumbnail 6. Each type keeps its own drawable, so reordering or
 * renaming entries must keep these pairs intact.
 */
class FilmWhiteTemplates : TemplateCategory(
    "Film White",
    listOf(
        TemplateItem(StickerType.FILMWHITE_1, R.drawable.template_thumbnail_filmwhite_6, true),
        TemplateItem(StickerType.FILMWHITE_2, R.drawable.template_thumbnail_filmwhite_2, true),

        TemplateItem(StickerType.FILMWHITE_3, R.drawable.template_thumbnail_filmwhite_10),
        TemplateItem(StickerType.FILMWHITE_4, R.drawable.template_thumbnail_filmwhite_4),
        TemplateItem(StickerType.FILMWHITE_5, R.drawable.template_thumbnail_filmwhite_5),
        TemplateItem(StickerType.FILMWHITE_6, R.drawable.template_thumbnail_filmwhite_7),
        TemplateItem(StickerType.FILMWHITE_7, R.drawable.template_thumbnail_filmwhite_1),
        TemplateItem(StickerType.FILMWHITE_8, R.drawable.template_thumbnail_filmwhite_8),
        TemplateItem(StickerType.FILMWHITE_9, R.drawable.template_thumbnail_filmwhite_9),
        TemplateItem(StickerType.FILMWHITE_10, R.drawable.template_thumbnail_filmwhite_3),
        TemplateItem(StickerType.FILMWHITE_11, R.drawable.template_thumbnail_filmwhite_11),
        TemplateItem(StickerType.FILMWHITE_12, R.drawable.template_thumbnail_filmwhite_12),
        TemplateItem(StickerType.FILMWHITE_13, R.drawable.template_thumbnail_filmwhite_13),
        TemplateItem(StickerType.FILMWHITE_14, R.drawable.template_thumbnail_filmwhite_14),
        TemplateItem(StickerType.FILMWHITE_15, R.drawable.template_thumbnail_filmwhite_15),
    )
)
