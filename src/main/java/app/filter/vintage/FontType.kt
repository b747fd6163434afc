/*
 * Lists four font choices, each holding an integer id in fontResId.
 */
package app.filter.vintage

import org.jalrovan.R

enum class FontType(val fontResId: Int) {
    FONT_1(R.font.arial_bold),
    FONT_2(R.font.stix_bold),
    FONT_3(R.font.helvetica_italic_bold),
    FONT_4(R.font.verdana_bold)
}
