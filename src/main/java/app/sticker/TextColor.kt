/*
 * Maps each text color choice to a color resource id, 37 entries in all. Name suffixes are not
 * positions: COLOR_113 follows COLOR_29 and has ordinal 29. The last eight entries point to
 * template_text_color resources rather than template_color ones.
 */
package app.sticker

import org.jalrovan.R

enum class TextColor(val resId: Int) {
    COLOR_1(R.color.template_color_1),
    COLOR_2(R.color.template_color_2),
    COLOR_3(R.color.template_color_3),
    COLOR_4(R.color.template_color_4),
    COLOR_5(R.color.template_color_5),
    COLOR_6(R.color.template_color_6),
    COLOR_7(R.color.template_color_7),
    COLOR_8(R.color.template_color_8),
    COLOR_9(R.color.template_color_9),
    COLOR_10(R.color.template_color_10),
    COLOR_11(R.color.template_color_11),
    COLOR_12(R.color.template_color_12),
    COLOR_13(R.color.template_color_13),
    COLOR_14(R.color.template_color_14),
    COLOR_15(R.color.template_color_15),
    COLOR_16(R.color.template_color_16),
    COLOR_17(R.color.template_color_17),
    COLOR_18(R.color.template_color_18),
    COLOR_19(R.color.template_color_19),
    COLOR_20(R.color.template_color_20),
    COLOR_21(R.color.template_color_21),
    COLOR_22(R.color.template_color_22),
    COLOR_23(R.color.template_color_23),
    COLOR_24(R.color.template_color_24),
    COLOR_25(R.color.template_color_25),
    COLOR_26(R.color.template_color_26),
    COLOR_27(R.color.template_color_27),
    COLOR_28(R.color.template_color_28),
    COLOR_29(R.color.template_color_29),
    /**
     * Numbering jumps from 29 to 113, and suffixes 113 to 120 pair with resources numbered 13 to
     * 20.
     */
    COLOR_113(R.color.template_text_color_13),
    COLOR_114(R.color.template_text_color_14),
    COLOR_115(R.color.template_text_color_15),
    COLOR_116(R.color.template_text_color_16),
    COLOR_117(R.color.template_text_color_17),
    COLOR_118(R.color.template_text_color_18),
    COLOR_119(R.color.template_text_color_19),
    COLOR_120(R.color.template_text_color_20)
}
