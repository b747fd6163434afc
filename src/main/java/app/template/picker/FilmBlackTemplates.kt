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
        TemplateItem(TemplateType.FILM_BLACK_1, R.drawable.template_thumbnail_filmblack_1, true),
        TemplateItem(TemplateType.FILM_BLACK_2, R.drawable.template_thumbnail_filmblack_2, true),

        TemplateItem(TemplateType.FILM_BLACK_3, R.drawable.template_thumbnail_filmblack_3),
        TemplateItem(TemplateType.FILM_BLACK_4, R.drawable.template_thumbnail_filmblack_4),
        TemplateItem(TemplateType.FILM_BLACK_5, R.drawable.template_thumbnail_filmblack_5),
        TemplateItem(TemplateType.FILM_BLACK_6, R.drawable.template_thumbnail_filmblack_6),
        TemplateItem(TemplateType.FILM_BLACK_7, R.drawable.template_thumbnail_filmblack_7),
        TemplateItem(TemplateType.FILM_BLACK_8, R.drawable.template_thumbnail_filmblack_8),
        TemplateItem(TemplateType.FILM_BLACK_9, R.drawable.template_thumbnail_filmblack_9),
        TemplateItem(TemplateType.FILM_BLACK_10, R.drawable.template_thumbnail_filmblack_10),
        TemplateItem(TemplateType.FILM_BLACK_11, R.drawable.template_thumbnail_filmblack_11),
        TemplateItem(TemplateType.FILM_BLACK_12, R.drawable.template_thumbnail_filmblack_12),
        TemplateItem(TemplateType.FILM_BLACK_13, R.drawable.template_thumbnail_filmblack_13),
        TemplateItem(TemplateType.FILM_BLACK_14, R.drawable.template_thumbnail_filmblack_14),
        TemplateItem(TemplateType.FILM_BLACK_15, R.drawable.template_thumbnail_filmblack_15),
    )
)
