/*
 * Lists six color choices, each holding an integer id in colorResId, in declaration order.
 */
package app.filter.vintage

import org.jalrovan.R

enum class SubtitleColor(val colorResId: Int) {
    COLOR_1(R.color.subtitles_color_1),
    COLOR_2(R.color.subtitles_color_2),
    COLOR_3(R.color.subtitles_color_3),
    COLOR_4(R.color.subtitles_color_4),
    COLOR_5(R.color.subtitles_color_5),
    COLOR_6(R.color.subtitles_color_6)
}
