/*
 * Declares the Film White picker category as fifteen TemplateItem entries, each pairing a
 * FILM_WHITE type with a thumbnail drawable. The first two entries pass true as a third argument,
 * and the other thirteen omit it.
 */
package app.template.picker

import org.jalrovan.R

/**
 * Several thumbnail numbers differ from their type numbers, for example FILM_WHITE_1 shows
 * filmwhite_6 and FILM_WHITE_7 shows filmwhite_1, so moving an entry must keep its type and
 * drawable together.
 */
class FilmWhiteTemplates : TemplateCategory(
    "Film White",
    listOf(
        TemplateItem(TemplateType.FILM_WHITE_1, R.drawable.template_thumbnail_filmwhite_6, true),
        TemplateItem(TemplateType.FILM_WHITE_2, R.drawable.template_thumbnail_filmwhite_2, true),

        TemplateItem(TemplateType.FILM_WHITE_3, R.drawable.template_thumbnail_filmwhite_10),
        TemplateItem(TemplateType.FILM_WHITE_4, R.drawable.template_thumbnail_filmwhite_4),
        TemplateItem(TemplateType.FILM_WHITE_5, R.drawable.template_thumbnail_filmwhite_5),
        TemplateItem(TemplateType.FILM_WHITE_6, R.drawable.template_thumbnail_filmwhite_7),
        TemplateItem(TemplateType.FILM_WHITE_7, R.drawable.template_thumbnail_filmwhite_1),
        TemplateItem(TemplateType.FILM_WHITE_8, R.drawable.template_thumbnail_filmwhite_8),
        TemplateItem(TemplateType.FILM_WHITE_9, R.drawable.template_thumbnail_filmwhite_9),
        TemplateItem(TemplateType.FILM_WHITE_10, R.drawable.template_thumbnail_filmwhite_3),
        TemplateItem(TemplateType.FILM_WHITE_11, R.drawable.template_thumbnail_filmwhite_11),
        TemplateItem(TemplateType.FILM_WHITE_12, R.drawable.template_thumbnail_filmwhite_12),
        TemplateItem(TemplateType.FILM_WHITE_13, R.drawable.template_thumbnail_filmwhite_13),
        TemplateItem(TemplateType.FILM_WHITE_14, R.drawable.template_thumbnail_filmwhite_14),
        TemplateItem(TemplateType.FILM_WHITE_15, R.drawable.template_thumbnail_filmwhite_15),
    )
)
